/*
 * Shows one monthly dollar-rate statement, passed in the launching intent under "COTACAO_DOLAR",
 * as two tabs: credit entries and debit entries. onCreate sets up the toolbar, the pager and the
 * tabs from that extra. It then subscribes to the view model, whose mci value triggers an
 * analytics screen event. The view model is built lazily from the injected factory.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toDate
import br.com.bb.oewallet.extension.toString
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.viewmodel.LancamentoCotacaoDolarViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_lancamento_cotacao_dolar.*

class LancamentoCotacaoDolarActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    // The factory lambda runs only on the first read of viewModel, so factory must already be
    // injected by then; the first read here is in subscribe(), after super.onCreate.
    private val viewModel: LancamentoCotacaoDolarViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lancamento_cotacao_dolar)

        setupToolbar()

        // When the extra or the parcelable is missing, no adapter is set and the tabs stay empty,
        // but subscribe() still runs.
        intent.extras?.let { extras ->
            extras.getParcelable<CotacaoDolar>("COTACAO_DOLAR")?.let { cotacaoDolar ->

                view_pager.adapter = CotacaoDolarPagerAdapter(this, cotacaoDolar, supportFragmentManager)

                // setupWithViewPager builds one tab per adapter page and takes each tab label from
                // getPageTitle.
                with(tab_layout) {
                    setupWithViewPager(view_pager)
                }
            }
        }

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

            // The stored month text is parsed as "MMM/yyyy" and shown as the full month name, "de"
            // and the year, with the first letter capitalized. If parsing gives null, the whole
            // chain gives null and the title is set to null.
            intent.extras?.let { extras ->
                extras.getParcelable<CotacaoDolar>("COTACAO_DOLAR")?.let { cotacaoDolar ->
                    title = cotacaoDolar.data
                            .toDate("MMM/yyyy")
                            ?.toString("MMMM 'de' yyyy")
                            ?.capitalize()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Up navigation is handled by onBackPressed, but the result still comes from the
        // superclass, not a forced true.
        return super.onOptionsItemSelected(item)
    }

    private fun subscribe() {
        // Each emission of mci sends one screen event. It reads deviceNickname at that moment, so
        // the nickname can be null if it has not emitted yet.
        viewModel.mci.observe(this, Observer {

            sendScreenToPiwik(
                    activityPath,
                    "Lançamento de Cotação em Dólar",
                    it,
                    viewModel.deviceNickname.value
            )
        })
    }

    // Only the current page reaches RESUMED under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and the
    // other pages stay STARTED.
    class CotacaoDolarPagerAdapter(private val context: Context,
                                   private val cotacao: CotacaoDolar,
                                   fm: FragmentManager)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each page gets its own ArrayList copy of the credit or debit list. Because getCount is
         * 2, only positions 0 and 1 occur.
         */
        override fun getItem(position: Int): CotacaoDolarFragment {
            return when (position) {
                0 -> CotacaoDolarFragment.newInstance(ArrayList(cotacao.credito))
                else /*1*/ -> CotacaoDolarFragment.newInstance(ArrayList(cotacao.debito))
            }
        }

        override fun getCount(): Int = 2
        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> context.getString(R.string.credito)
            else /*1*/ -> context.getString(R.string.debito)
        }
    }
}
