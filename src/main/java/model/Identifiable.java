package model;

/** Marker of the small value holders (point.Dimensions). */
public interface Identifiable {
}
