/*
 * Integer ids of style resources, passed wherever Android expects a style resource id.
 */
package br.com.bb.android.reactnative;

public final class R$style {
    public static final int AlertDialog = 2131951620;
    public static final int ApiBaseThemeDialog = 2131951634;
    public static final int ConfigDialog = 2131951878;
    public static final int varejo_branco = 2131952585;

}
