/*
 * Invocable callback that takes four Object arguments and returns an Object.
 */
package functions;

import app.unsigned.Invocable;

public interface Function4 extends Invocable {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
