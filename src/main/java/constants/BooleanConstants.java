/*
 * Holds one shared boxed false value, and the class itself cannot be instantiated.
 */
package constants;

public abstract class BooleanConstants {
  public static final Boolean FALSE = Boolean.FALSE;
}
