/*
 * Mutable width and height pair implementing Identifiable, with no behavior.
 */
package point;

import model.Identifiable;

public final class Dimensions implements Identifiable {
    public int width;
    public int height;
}
