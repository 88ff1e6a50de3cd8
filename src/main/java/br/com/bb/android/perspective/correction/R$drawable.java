package br.com.bb.android.perspective.correction;

/**
 * Holds the integer resource ID for the single named drawable resource here.
 */
public final class R$drawable {
    public static final int circle_recorte_cheque = 2131230905;
}
