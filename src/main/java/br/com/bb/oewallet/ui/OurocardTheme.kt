package br.com.bb.oewallet.ui

import androidx.annotation.StyleRes
import br.com.bb.oewallet.R

enum class OurocardTheme(
    @StyleRes val themeResId: Int,
    private val segmentationCode: Int
) {

    /**
     * Codes act as bit masks: BLUE 0b11 is YELLOW 0b01 combined with BLACK 0b10.
     */
    BLUE(R.style.BlueTheme, segmentationCode = 0b00000011),
    YELLOW(R.style.YellowTheme, segmentationCode = 0b00000001),
    BLACK(R.style.BlackTheme, segmentationCode = 0b00000010);

    companion object {
        /**
         * Maps the theme's themeName attribute, which holds the segmentation code, back to its
         * theme; an unknown code gives YELLOW, the default of BaseActivity.
         */
        fun fromThemeName(themeName: Int): OurocardTheme =
            values().firstOrNull { it.segmentationCode == themeName } ?: YELLOW
    }
}
