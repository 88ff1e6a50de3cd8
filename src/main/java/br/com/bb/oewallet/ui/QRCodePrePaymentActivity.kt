/*
 * Hosts the QR code payment screens in a single content frame. On first creation it places a
 * QRCodePrePaymentFragment built from the request extra and the card number. The public
 * showProgress and hideProgress pair shows a loading overlay and blocks touches. showSuccess or
 * showUnsuccess swap in a result fragment after hiding the status bar and toolbar.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode

class QRCodePrePaymentActivity : AppCompatActivity() {
    /**
     * Falls back to 0 when the extra is missing, and that 0 is passed to the fragment unchanged.
     */
    private val numeroPlastico: Long by lazy { intent.getLongExtra("EXTRA_CARD_NUMBER", 0L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qrcode_pre_payment)

        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. If the request extra is absent, the frame stays empty.
        if (savedInstanceState == null) intent.getParcelableExtra<RequisicaoVisualizarQRCode?>("EXTRA_QRCODE")?.let {
            startPrePaymentFragment(it)
        }
    }

    private fun startPrePaymentFragment(requisicaoVisualizarQRCode: RequisicaoVisualizarQRCode) {
        val fragment = QRCodePrePaymentFragment.newInstance(requisicaoVisualizarQRCode, numeroPlastico)

        val transaction = supportFragmentManager.beginTransaction()

            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            .replace(R.id.content_frame, fragment, fragment::class.java.name)

        transaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.run {
            title = getString(R.string.pagamento_qrcode)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showProgress() {
        findViewById<FrameLayout>(R.id.view_loading).visibility = View.VISIBLE
        // Passing the flag as both value and mask sets it, so the window ignores all touches until
        // hideProgress clears it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgress() {
        findViewById<FrameLayout>(R.id.view_loading).visibility = View.GONE
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showSuccess() {
        hideStatusBar()

        replaceFragment(QRCodeSuccessfulFragment.newInstante())
    }

    fun showUnsuccess(message: String) {
        hideStatusBar()

        replaceFragment(QRCodeUnsuccessfulFragment.newInstance(message, true))
    }

    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()

            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            .replace(R.id.content_frame, fragment, fragment::class.java.name)

        transaction.commit()
    }

    /**
     * Nothing in this class clears the fullscreen flag or shows the toolbar again, so both stay
     * hidden for the rest of the activity.
     */
    private fun hideStatusBar() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }
}
