package io.melrafen;

/**
 * Empty holder that declares no resource constants.
 */
public final class R$string {}
