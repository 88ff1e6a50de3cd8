/*
 * Groups int arrays of attribute identifiers with int constants that give positions within the
 * RecyclerView array. Some fields are assigned in the static block rather than inline, but each is
 * set once when the class loads.
 */
package androidx.recyclerview;

public final class R$styleable {
	public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968628, 2130969183 };
	public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969083, 2130969084, 2130969085, 2130969936 };
	public static final int[] FontFamily = { 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082 };
	public static final int[] GradientColorItem;
	public static final int[] GradientColor;
	/**
	 * Set in the static block. Together with orientation at 0 and descendantFocusability at 2, the
	 * three android-prefixed indices take positions 0 to 2.
	 */
	public static final int RecyclerView_android_clipToPadding;
	public static final int RecyclerView_android_descendantFocusability;
	public static final int RecyclerView_android_orientation;
	/**
	 * Indices 3 to 11 follow on from the three positions set in the static block, one per array
	 * slot.
	 */
	public static final int RecyclerView_fastScrollEnabled = 3;
	public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
	public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
	public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
	public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
	public static final int RecyclerView_layoutManager = 8;
	public static final int RecyclerView_reverseLayout = 9;
	public static final int RecyclerView_spanCount = 10;
	public static final int RecyclerView_stackFromEnd = 11;
	/**
	 * The array has twelve entries, so valid indices run from 0 to 11, and stackFromEnd at 11 is
	 * the last. Reordering the entries would move the position that every index constant points
	 * to.
	 */
	public static final int[] RecyclerView = { 16842948, 16842987, 16842993, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969193, 2130969612, 2130969715, 2130969729 };

	static {
		GradientColorItem = new int[] { 16843173, 16844052 };
		GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		RecyclerView_android_orientation = 0;
		RecyclerView_android_clipToPadding = 1;
		RecyclerView_android_descendantFocusability = 2;
	}
}
