/*
 * Invocable callback that takes one Object argument and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function1 extends Invocable {
    Object invoke(Object p1);
}
