/*
 * Invocable callback that takes no arguments and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function0 extends Invocable {
    Object invoke();
}
