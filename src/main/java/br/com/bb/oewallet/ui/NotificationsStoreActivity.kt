/*
 * Shows the purchase list that NotificationsStoreViewModel loads. onCreate sets the layout and
 * toolbar, then subscribe registers observers before calling listarCompras, so the loading state,
 * snackbar messages and result list it publishes all reach the views. While loading, only the
 * progress indicator is visible. When loading ends, the list is visible. A result either reveals
 * the empty-state text or binds a new adapter.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.NotificationStoreAdapter
import br.com.bb.oewallet.entity.ListaCartaoSolicitacao
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.NotificationsStoreViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.activity_list_request_history.*

class NotificationsStoreActivity: BaseActivity() {
    @Inject
    lateinit var factory: ViewModelFactory
    // The view model is created on first read in subscribe, so factory must already be injected by
    // then.
    val viewModel: NotificationsStoreViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_request_history)


        setupToolbar()
        subscribe()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Lista de compras"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


    }

    private fun subscribe() {
        this.viewModel.snackbarMessage.observe(this, Observer { snackbar ->
            SnackbarUtil.make(ll_body, snackbar)?.show()
        })

        this.viewModel.success.observe(this, Observer { billsHistory ->
            bindList(billsHistory)
        })

        this.viewModel.loading.observe(this, Observer { loading ->
            if(loading){
                progress.visibility = View.VISIBLE
                rv_list.visibility = View.GONE
            }else{
                progress.visibility = View.GONE
                rv_list.visibility = View.VISIBLE
            }
        })

        // The load starts last so that its first emissions are not missed by unregistered
        // observers.
        this.viewModel.listarCompras()
    }

    private fun bindList(billsHistory: List<ListaCartaoSolicitacao>?) {


        // An empty list only shows tv_empty, and rv_list keeps whatever visibility the loading
        // observer last gave it.
        if(billsHistory?.isEmpty() == true){
            tv_empty.visibility = View.VISIBLE
        }else{
            rv_list.visibility = View.VISIBLE
            // Each emission builds a fresh layout manager and adapter, replacing the previous ones
            // instead of updating them.
            rv_list.layoutManager = LinearLayoutManager(this)
            rv_list.adapter = NotificationStoreAdapter(this, billsHistory!!) {


            }

        }
    }
}
