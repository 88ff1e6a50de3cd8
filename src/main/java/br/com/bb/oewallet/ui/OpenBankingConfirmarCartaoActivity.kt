/*
 * Confirmation step for sending card data. It sends one fixed grouping request through
 * TransbordoAgrupamentosViewModel in onCreate, and its confirm button opens
 * OpenBankingRedirecionarActivity. Because the request is built in onCreate, every recreation of
 * the activity sends it again, while the button listener is set again on each onResume.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.request.IdTeste
import br.com.bb.oewallet.http.request.ObjetosOpb
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorSalvarAgrupamentos
import br.com.bb.oewallet.viewmodel.TransbordoAgrupamentosViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import java.util.ArrayList
import javax.inject.Inject

class OpenBankingConfirmarCartaoActivity: BaseActivity() {

	@Inject
	lateinit var factory: ViewModelFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_transmissao_confirmar_cartao_open_banking)
		setupToolbar()
		subscribe()
	}

	override fun onResume() {
		super.onResume()
		setupConfirmar()
	}

	/**
	 * Created lazily on first access, which happens in subscribe, so factory must already be
	 * injected by then.
	 */
	private val viewModel by viewModels<TransbordoAgrupamentosViewModel> {
		factory
	}

	private fun subscribe() {

		val idTeste = IdTeste("1")

		val idsTeste = ArrayList<IdTeste>()
		idsTeste.add(idTeste)
		// The request carries a single ObjetosOpb holding the number 1 and one IdTeste with id
		// "1".
		val objetoOpb = ObjetosOpb(1, idsTeste)
		val objetosOpb = ArrayList<ObjetosOpb>()
		objetosOpb.add(objetoOpb)

		viewModel.salvarAgrupamentos(RequisicaoBBTransmissorSalvarAgrupamentos("YOUR_ID_HERE", objetosOpb))

	}

	private fun setupConfirmar() {
		findViewById<LinearLayout>(R.id.btn_confirmar_transmissao_cartao).setOnClickListener {
			startActivity(Intent(this@OpenBankingConfirmarCartaoActivity, OpenBankingRedirecionarActivity::class.java))
		}
	}

	private fun setupToolbar() {
		setSupportActionBar(findViewById(R.id.toolbar))
		supportActionBar?.let {
			it.setDisplayHomeAsUpEnabled(true)
			it.title = getString(R.string.openbanking_envio_informacoes)
		}
	}

}
