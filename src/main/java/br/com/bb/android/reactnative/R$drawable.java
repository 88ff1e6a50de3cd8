/*
 * Integer id of one drawable resource, used in place of a literal.
 */
package br.com.bb.android.reactnative;

public final class R$drawable {
    public static final int ic_notification_blue_24dp = 2131231025;
}
