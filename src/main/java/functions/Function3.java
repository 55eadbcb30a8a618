/*
 * Invocable callback that takes three Object arguments and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function3 extends Invocable {
    Object invoke(Object p1, Object p2, Object p3);
}
