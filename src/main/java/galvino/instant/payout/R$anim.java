/*
 * Empty final class with no fields, methods or constructors declared.
 */
package galvino.instant.payout;

public final class R$anim {
}
