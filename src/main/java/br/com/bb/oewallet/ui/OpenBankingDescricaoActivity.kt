/*
 * Screen describing Open Banking. It sets its layout, gives the toolbar an up arrow and a title
 * from a string resource, and its single button opens the public portal's web page in whichever
 * app on the device handles ACTION_VIEW for that address.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class OpenBankingDescricaoActivity: BaseActivity() {

	@Inject
	lateinit var factory: ViewModelFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_descricao_open_banking)
		setupToolbar()
		setupListeners()
	}

	private fun setupListeners() {
		findViewById<LinearLayout>(R.id.btn_portal_cidadao_descricao).setOnClickListener {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://openbankingbrasil.org.br/")))
		}
	}

	private fun setupToolbar() {
		setSupportActionBar(findViewById(R.id.toolbar))
		supportActionBar?.let {
			it.setDisplayHomeAsUpEnabled(true)
			it.title = getString(R.string.openbanking_o_que_openbanking)
		}
	}

}
