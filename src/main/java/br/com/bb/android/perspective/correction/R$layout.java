package br.com.bb.android.perspective.correction;

/**
 * Holds integer resource IDs for named layout resources, covering mask, preview and scan layouts,
 * as compile-time constants.
 */
public final class R$layout {
    public static final int document_mask = 2131558479;
    public static final int preview = 2131558590;
    public static final int rg_mask = 2131558595;
    public static final int scan_fragment_layout = 2131558596;
    public static final int scan_layout = 2131558597;
    public static final int scan_react_fragment_layout = 2131558598;
}
