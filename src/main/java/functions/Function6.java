/*
 * Invocable callback that takes six Object arguments and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function6 extends Invocable {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
