/*
 * Open Banking menu screen. After the layout is set, the toolbar gets an up arrow and a title, and
 * each button starts one screen of the flow: new consent, sharing management, description or
 * terms. The last button instead hands a web address to whichever app handles ACTION_VIEW.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class OpenBankingActivity: BaseActivity() {

	@Inject
	lateinit var factory: ViewModelFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_open_banking)
		setupToolbar()
		setupListeners()
	}

	private fun setupListeners() {
		findViewById<LinearLayout>(R.id.btn_novo_consentimento).setOnClickListener {
			startActivity(Intent(this, OpenBankingNovoConsentimentoActivity::class.java))
		}

		findViewById<LinearLayout>(R.id.btn_compartilhamentos).setOnClickListener {
			startActivity(Intent(this, OpenBankingGerenciarCompartilhamentoActivity::class.java))
		}

		findViewById<LinearLayout>(R.id.btn_o_que_openbanking).setOnClickListener {
			startActivity(Intent(this, OpenBankingDescricaoActivity::class.java))
		}

		findViewById<LinearLayout>(R.id.btn_openbanking_termos).setOnClickListener {
			startActivity(Intent(this, OpenBankingTermoActivity::class.java))
		}

		findViewById<LinearLayout>(R.id.btn_portal_cidadao).setOnClickListener {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://openbankingbrasil.org.br/")))
		}

	}

	private fun setupToolbar() {
		// supportActionBar is only non-null after this call, so the let block below relies on this
		// order.
		setSupportActionBar(findViewById(R.id.toolbar))
		supportActionBar?.let {
			it.setDisplayHomeAsUpEnabled(true)
			it.title = getString(R.string.openbanking)
		}
	}

}
