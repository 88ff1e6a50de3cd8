/*
 * Integer id of one layout resource, used when inflating or setting content.
 */
package br.com.bb.android.reactnative;

public final class R$layout {
    public static final int activity_react_native = 2131558436;
}
