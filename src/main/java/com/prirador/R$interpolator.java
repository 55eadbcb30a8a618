/*
 * Empty final class with no members, constants or methods declared.
 */
package com.prirador;

public final class R$interpolator {
}
