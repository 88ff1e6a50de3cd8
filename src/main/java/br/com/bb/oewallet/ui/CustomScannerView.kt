/*
 * Barcode scanner view from the ZXing scanner library that uses a square viewfinder frame.
 * Autofocus is enabled when the library asks createViewFinderView for its frame.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CustomScannerView(context: Context?) : ZXingScannerView(context) {

    override fun createViewFinderView(context: Context): IViewFinder {
        setAutoFocus(true)
        return CustomViewFinderView(context)
    }

    private class CustomViewFinderView(context: Context) : ViewFinderView(context) {

        init {
            init()
        }

        private fun init() {
            setSquareViewFinder(true)
        }

    }

}
