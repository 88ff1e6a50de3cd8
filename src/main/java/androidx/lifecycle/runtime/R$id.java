/*
 * Holds one fixed int resource identifier constant for lookup.
 */
package androidx.lifecycle.runtime;

public final class R$id {
	public static final int view_tree_lifecycle_owner = 2131362687;
}
