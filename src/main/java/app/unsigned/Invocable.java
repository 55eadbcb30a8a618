package app.unsigned;

/** Marker of the untyped callbacks in functions/* (a function value of any arity). */
public interface Invocable {
}
