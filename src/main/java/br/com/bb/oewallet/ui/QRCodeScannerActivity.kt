/*
 * Full-screen QR scanner that returns the first decoded text to its caller in EXTRA_QRCODE with
 * RESULT_OK. The camera runs only between onResume and onPause, and the result handler is attached
 * again on every resume. A warning dialog is shown first unless the caller opts out.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView

import javax.inject.Inject

class QRCodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var view: CustomScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = CustomScannerView(this)
        view.setAutoFocus(true)
        setContentView(view)
        hideStatusBar()

        // The default is true, so the dialog appears unless the caller passes false.
        if (intent.getBooleanExtra("EXTRA_COMMAND", true)) {
            AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.atencao)
                .setMessage(R.string.atencao_qrcode_dialog)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    override fun handleResult(result: Result) {
        val data = Intent()
        data.putExtra("EXTRA_QRCODE", result.text)
        setResult(Activity.RESULT_OK, data)
        // Finishing on the first decode means each launch yields at most one code.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set before the camera starts, so decodes after a resume reach this
        // activity.
        view.setResultHandler(this)
        view.startCamera()
    }

    override fun onPause() {
        super.onPause()
        view.stopCamera()
    }

    private fun hideStatusBar() {
        // Passing FLAG_FULLSCREEN as both value and mask changes only that flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
