/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package galvino.instant.payout;

public final class R$id {
}
