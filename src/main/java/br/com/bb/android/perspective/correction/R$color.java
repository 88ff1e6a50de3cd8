/*
 * Holds integer resource IDs for named color resources as compile-time constants.
 */
package br.com.bb.android.perspective.correction;

public final class R$color {
    public static final int blue = 2131099721;
    public static final int orange = 2131099985;
}
