/*
 * Integer id of one view, used to find it in a layout.
 */
package br.com.bb.android.reactnative;

public final class R$id {
    public static final int react_container = 2131362388;
}
