/*
 * Lists the cards on offer for a gallery transaction passed in the launching intent and lets the
 * user confirm one. onCreate reads the transaction, wires the confirm button and asks the view
 * model for cards by its codigoGaleria. Observers then show the list, a loading state, error
 * snackbars and analytics. The confirm button reads whichever adapter is current when tapped, so
 * it follows the most recent list.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ListProductStoreAdapter
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ListProductStoreViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_list_store_products.*

class ListProductStoreActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    // Starts with an empty list; bindList replaces it, and btn_confirm reads this field at click
    // time rather than capturing it.
    private var adapter: ListProductStoreAdapter = ListProductStoreAdapter(
        this, emptyList()
    )

    // Lazy, so the factory is read on first use in subscribe, after injection must already have
    // happened.
    private val viewModel: ListProductStoreViewModel by lazy {
        ViewModelProviders.of(this, factory).get(ListProductStoreViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_store_products)

        // With no transaction extra there is no click handler and no card request, but the toolbar
        // and observers are still set up.
        val transacao = intent.getParcelableExtra<ListaTransacao>("EXTRA_TRANSACAO")
        if( transacao != null ){
            setupListeners(transacao)
            viewModel.findCards(transacao.codigoGaleria)
        }

        setupToolbar()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci_2()
    }

    private fun setupListeners(transaction : ListaTransacao){
        btn_confirm.setOnClickListener {
            val item = adapter.getItemSelected()
            val intent = IntentHelper.detailGallerySotreActivity(this,transaction,item)
            startActivity(intent)
        }
    }

    private fun subscribe(){
        viewModel.snackbarMessage.observe(this, Observer {
            sendEventToPiwik("Erro",it.msg,viewModel.url.value,viewModel.mci.value,viewModel.deviceNickname.value)
            SnackbarUtil.make(
                view_conteudo
                , it
            )?.show()
        })

        viewModel.cardsDisponible.observe(this, Observer {
            // A null or empty result leaves the current list and the button state as they were;
            // the button is only shown here.
            if(!it.isNullOrEmpty()){
                bindList(it)
                btn_confirm.visibility = View.VISIBLE
            }
        })

        viewModel.loading.observe(this, Observer {
            if(it)showLoad()
            else hideLoad()
        })

        viewModel.mci.observe(this, Observer {
            sendScreenToPiwik(getActivityPath(),
                "Lista de Cartões para Pagamantos",
                it,
                viewModel.deviceNickname.value)
        })

    }

    private fun bindList(list : List<ContaCartaoDisponivel>){
        // A new adapter per result, so any earlier selection is dropped.
        adapter = ListProductStoreAdapter(this, list)
        rv_cards.adapter = adapter
        rv_cards.layoutManager = LinearLayoutManager(this)
    }

    // The progress view and the list are always toggled in opposite directions, so only one is
    // visible.
    private fun showLoad(){
        ll_progress.visibility = View.VISIBLE
        rv_cards.visibility = View.GONE
    }

    private fun hideLoad(){
        ll_progress.visibility = View.GONE
        rv_cards.visibility = View.VISIBLE
    }


    fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Cartões"
        supportActionBar?.subtitle = "Escolha um cartão"
    }


}
