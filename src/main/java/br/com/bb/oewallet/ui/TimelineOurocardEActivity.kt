/*
 * Shows the financial transaction timeline of one card passed in the launching intent. onCreate
 * reads the card number, hands it to the view model and subscribes to its LiveData streams before
 * the toolbar is set up. The loading, error, empty, transactions and mci streams then drive the
 * screen: spinner versus list, snackbar, a toast that closes the screen, the list adapter and
 * screen tracking. onStart calls getMci() each time the screen becomes visible.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.TransacaoFinanceira
import br.com.bb.oewallet.extension.toReceiptData
import br.com.bb.oewallet.adapter.TimelineOurocardEAdapter
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.TimelineOurocardEViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import kotlinx.android.synthetic.main.activity_timeline_ourocard_e.*

import timber.log.Timber

class TimelineOurocardEActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The first access is in subscribe() during onCreate, so factory must already be injected by
     * then.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory)[TimelineOurocardEViewModel::class.java]
    }

    /**
     * Null when the extra is absent; the toolbar then gets no subtitle.
     */
    private val cardName by lazy {
        intent.getStringExtra("EXTRA_CARD_NAME")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_timeline_ourocard_e)

        subscribe()
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            cardName?.let {
                subtitle = it
            }
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun subscribe() {
        // A missing extra also yields -1, so both cases return early with no observers attached
        // and the screen shows only the toolbar.
        val cardNumber = intent?.getLongExtra("EXTRA_CARD_NUMBER", -1L) ?: -1L
        if (cardNumber == -1L) {
            Timber.w("Número do cartão = -1 (o cartão foi passado para a activity corretamente?)")
            return
        }
        viewModel.setCardNumber(cardNumber)
        viewModel.init()

        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading) {
                // INVISIBLE rather than GONE keeps the list's space in the layout while the
                // spinner shows.
                recycler_view.visibility = View.INVISIBLE
                progress_bar.visibility = View.VISIBLE
            } else {
                recycler_view.visibility = View.VISIBLE
                progress_bar.visibility = View.GONE
            }
        })

        // url, mci and deviceNickname are read as current values and may still be null if those
        // streams have not emitted yet.
        viewModel.error.observe(this, Observer { snackbarModel ->
            sendEventToPiwik("Erro", snackbarModel.msg, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
            // make() may return null, in which case no snackbar is shown.
            SnackbarUtil.make(recycler_view, snackbarModel)?.show()
        })

        viewModel.empty.observe(this, Observer {
            // takeLast(4) keeps the final digits, e.g. 1234567812345678 gives "5678"; the screen
            // then closes.
            Toast.makeText(this, "Cartão $cardName (final ${cardNumber.toString().takeLast(4)}) não possui transações", Toast.LENGTH_LONG).show()
            finish()
        })

        // Each emission builds a new adapter; only items that are TransacaoFinanceira open the
        // receipt, and other item types ignore clicks.
        viewModel.transactions.observe(this, Observer { list ->
            recycler_view.adapter = TimelineOurocardEAdapter(list.currencies) { transacao ->
                (transacao as? TransacaoFinanceira)?.let {
                    startActivity(IntentHelper.receiptActivity(this, it.toReceiptData()))
                }
            }.apply {
                // A null transaction list is shown as an empty list.
                this.list = list.transactions ?: emptyList()
            }
        })

        viewModel.mci.observe(this, Observer { mci ->
            sendScreenToPiwik(activityPath, activityTitle, mci, viewModel.deviceNickname.value)
        })
    }

}
