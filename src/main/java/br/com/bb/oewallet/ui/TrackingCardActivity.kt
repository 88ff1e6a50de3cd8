/*
 * Shows the postal tracking result for the code passed in the intent inside a WebView. The code
 * becomes the toolbar subtitle and the body of a form POST to the public tracking page; if the
 * extra is missing, neither step runs.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.webkit.WebView

import br.com.bb.oewallet.R

import kotlinx.android.synthetic.main.activity_tracking_card.*

import java.nio.charset.Charset

class TrackingCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_card)

        intent.getStringExtra("INTENT_TRACKING_CODE")?.let { trackingCode ->
            setupToolbar(trackingCode)
            loadUrl(trackingCode)
        }
    }

    private fun setupToolbar(trackingCode: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.produto_nos_correios))
            subtitle = trackingCode
        }
    }

    private fun loadUrl(trackingCode: String) {
        val webView: WebView = findViewById(R.id.web_view_tracking)
        // The form body is a single field, e.g. "Objetos=AB123" for code AB123, encoded in the
        // platform default charset.
        val params = "Objetos=${trackingCode}".toByteArray(Charset.defaultCharset());
        webView.postUrl("https://www2.correios.com.br/sistemas/rastreamento/resultado.cfm", params);
    }

}
