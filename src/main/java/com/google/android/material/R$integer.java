/*
 * Constant integer resource identifiers that code passes to Android resource lookups.
 */
package com.google.android.material;

public final class R$integer {
    public static final int app_bar_elevation_anim_duration =
            2131427331;
    public static final int mtrl_calendar_year_selector_span =
            2131427357;
}
