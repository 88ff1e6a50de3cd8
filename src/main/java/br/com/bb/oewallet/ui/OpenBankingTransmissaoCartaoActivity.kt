/*
 * Shows a list of cards for an open banking transmission step and leads on to the card
 * confirmation screen. onCreate inflates the layout, sets up the toolbar and sends one groupings
 * request through the view model, whose result is not observed here. Each onResume rebuilds the
 * list adapter from the four fixed entries returned by mock() and re-binds the advance button, so
 * coming back to this screen resets the list.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CartoesOpenBankingAdapter
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.CartaoOpenBanking
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorAgrupamentos
import br.com.bb.oewallet.viewmodel.TransbordoAgrupamentosViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_transmissao_cartao_open_banking.*

class OpenBankingTransmissaoCartaoActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    // Created lazily through the injected factory, so factory must be set before viewModel is
    // first read, which happens in subscribe() during onCreate.
    private val viewModel by viewModels<TransbordoAgrupamentosViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transmissao_cartao_open_banking)
        setupToolbar()
        subscribe()
    }

    override fun onResume() {
        super.onResume()
        setupAdapter()
        setupAvancar()
    }

    private fun subscribe() {
        // Runs once per onCreate, so a recreated activity sends the request again; every field is
        // fixed, and groups is an empty list with an initial capacity of 1.
        viewModel.buscarAgrupamentos(
            RequisicaoBBTransmissorAgrupamentos(
                    groups = ArrayList(1),
                    brandId = "1",
                    consentId = "YOUR_TOKEN",
                    clientId = 91639937L
            )
        )
    }

    private fun setupAdapter() {
        rv_cartoes_openbanking.layoutManager = LinearLayoutManager(this)
        // A new adapter replaces the previous one on every onResume, dropping any state the old
        // one held.
        rv_cartoes_openbanking.adapter = CartoesOpenBankingAdapter(mock()) {

        }
    }

    private fun setupAvancar() {
        btn_avancar_transmissao.setOnClickListener {
            // Starts the confirmation screen with no extras and without finishing this one, so
            // back returns here.
            startActivity(Intent(this, OpenBankingConfirmarCartaoActivity::class.java))
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.openbanking_envio_informacoes)
        }
    }

    // Returns four entries in fixed order, each pairing a display brand text with its matching
    // Bandeira value.
    private fun mock(): MutableList<CartaoOpenBanking> {
        return mutableListOf(
                CartaoOpenBanking(
                        numeroContaCartao        = 2352,
                        bandeiraString           = "Master Card",
                        bandeira                 = Bandeira.MASTERCARD
                ),
                CartaoOpenBanking(
                        numeroContaCartao        = 5678,
                        bandeiraString           = "Elo",
                        bandeira                 = Bandeira.ELO
                ),
                CartaoOpenBanking(
                        numeroContaCartao        = 4321,
                        bandeiraString           = "Visa",
                        bandeira                 = Bandeira.VISA
                ),
                CartaoOpenBanking(
                        numeroContaCartao        = 1234,
                        bandeiraString           = "Amex",
                        bandeira                 = Bandeira.AMEX
                )
        )
    }
}
