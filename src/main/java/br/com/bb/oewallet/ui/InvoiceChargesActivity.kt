/*
 * Shows an invoice's financial charges as two tabs, one for the current invoice and one for the
 * next. onCreate inflates the layout, puts the card name extra in the toolbar subtitle, then calls
 * subscribe(). subscribe() starts the fetch with the card account and invoice sequential number
 * extras and observes the view model's LiveData. Loading toggles the progress bar, errors are
 * reported and shown in a snackbar, and each charges result gets a new pager adapter bound to the
 * tabs.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.InvoiceChargesViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_invoice_charges.*

class InvoiceChargesActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    // The delegate is lazy, so factory is read only on first access and must be injected by then;
    // the view model is scoped to this activity.
    private val viewModel by viewModels<InvoiceChargesViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_charges)
        setupToolbar()
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            intent.extras?.let {
                it.getString("EXTRA_CARD_NAME")?.let { cardName ->
                    setSubtitle(cardName)
                }
            }
        }
    }

    private fun subscribe() {
        // Without extras nothing is fetched and no observer is registered, so the screen stays
        // empty.
        intent?.extras?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent extra is sent as account or
            // invoice number 0.
            viewModel.fetchInvoiceCharges(
                it.getInt("EXTRA_CARD_ACCOUNT_NUMBER"),
                it.getInt("EXTRA_INVOICE_SEQUENTIAL_NUMBER")
            )
            viewModel.loading.observe(this, Observer { loading ->
                this@InvoiceChargesActivity.progress_bar.visibility = if (loading) View.VISIBLE else View.GONE
            })
            viewModel.snackbarMessage.observe(this, Observer {
                // url, mci and deviceNickname are read as current values and may still be null
                // when the error arrives.
                sendEventToPiwik("Erro", it.msg, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
                SnackbarUtil.make(this.view_charges, it)?.show()
            })
            viewModel.charges.observe(this, Observer {
                // Every charges emission replaces the adapter, and the tabs are then rebuilt from
                // its page titles.
                this.view_pager.adapter = InvoiceChargesPagerAdapter(
                    this,
                    it,
                    supportFragmentManager
                )
                this.tab_layout.setupWithViewPager(this.view_pager)
                })
            viewModel.mci.observe(this, Observer {
                this.sendScreenToPiwik(getActivityPath(),"Encargos da Fatura", it, viewModel.deviceNickname.value)
            })
        }
    }
}
