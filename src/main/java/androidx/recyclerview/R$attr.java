/*
 * Holds one fixed int attribute resource identifier as a constant.
 */
package androidx.recyclerview;

public final class R$attr {
	public static final int recyclerViewStyle = 2130969605;
}
