/*
 * Invocable callback that takes two Object arguments and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function2 extends Invocable {
    Object invoke(Object p1, Object p2);
}
