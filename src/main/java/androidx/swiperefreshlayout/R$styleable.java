/*
 * Groups arrays of attribute identifiers with one index constant into the SwipeRefreshLayout
 * array. The two gradient arrays are filled in the static block when the class loads.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
	public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968628, 2130969183 };
	public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969083, 2130969084, 2130969085, 2130969936 };
	public static final int[] FontFamily = { 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082 };
	public static final int[] GradientColorItem;
	public static final int[] GradientColor;
	/**
	 * Index 0 is the only valid position, because the SwipeRefreshLayout array below holds a
	 * single entry.
	 */
	public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
	public static final int[] SwipeRefreshLayout = { 2130969765 };

	static {
		GradientColorItem = new int[] { 16843173, 16844052 };
		GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	}
}
