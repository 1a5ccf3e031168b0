/*
 * Holds one layout resource id as a compile-time constant for other code to reference.
 */
package com.welveto;

public final class LayoutIds {
    public static final int layoutId = 2131034112;
}
