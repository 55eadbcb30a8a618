package point;

import model.Identifiable;

/**
 * Animation value of the page indicator's FILL animation: colour, radius and stroke of the dot
 * being selected, and the same three of the dot being left (the reverse values).
 */
public final class FillValue implements Identifiable {
    public int color;
    public float radius;
    public int stroke;
    public int colorReverse;
    public float radiusReverse;
    public int strokeReverse;
}
