/*
 * Exposes one public static array of the twenty-one R.attr identifiers valmenex_attr00 to
 * valmenex_attr20, in that order, so each position in the array matches the attribute's number
 * suffix.
 */
package com.valmenex;

public final class R$styleable {
    public static final int[] attributeIds = {R.attr.valmenex_attr00, R.attr.valmenex_attr01, R.attr.valmenex_attr02, R.attr.valmenex_attr03, R.attr.valmenex_attr04, R.attr.valmenex_attr05, R.attr.valmenex_attr06, R.attr.valmenex_attr07, R.attr.valmenex_attr08, R.attr.valmenex_attr09, R.attr.valmenex_attr10, R.attr.valmenex_attr11, R.attr.valmenex_attr12, R.attr.valmenex_attr13, R.attr.valmenex_attr14, R.attr.valmenex_attr15, R.attr.valmenex_attr16, R.attr.valmenex_attr17, R.attr.valmenex_attr18, R.attr.valmenex_attr19, R.attr.valmenex_attr20};
}
