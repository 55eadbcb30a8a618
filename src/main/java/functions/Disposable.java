/*
 * Marker interface that extends Invocable and declares no members of its own.
 */
package functions;

import app.unsigned.Invocable;

public interface Disposable extends Invocable {
}
