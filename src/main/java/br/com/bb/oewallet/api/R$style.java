package br.com.bb.oewallet.api;

public final class R$style {
    /**
     * Theme that BBDialog applies before building its alert dialog.
     */
    public static final int ApiBaseThemeDialog = 2131951634;
}
