/*
 * Shows a card's invoices as swipeable tabs, one page per month. The invoice list from the intent
 * goes to AllInvoicesSummaryViewModel.init. Each headers emission builds a new pager adapter,
 * rebinds the tabs and selects the index passed in the intent. Pages are
 * InvoiceTransactionsFragment instances built from parallel months and invoices lists. Tab titles
 * drop the year for months in the current year.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.viewmodel.AllInvoicesSummaryViewModel
import br.com.bb.oewallet.viewmodel.InvoiceHeaderInfo
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.tabs.TabLayout

import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class InvoiceSummaryActivity : BaseActivity() {

    companion object {
        /**
         * Captured once when the class is first loaded and not refreshed afterwards.
         */
        private val currentYear = YearMonth.now().year
        private val yearMonthFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
        private val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel : AllInvoicesSummaryViewModel by viewModels {
        factory
    }

    /**
     * Null when the extras lack the list; it is passed unchanged to viewModel.init.
     */
    private val invoices : ArrayList<Fatura>? by lazy {
        intent.extras?.getParcelableArrayList<Fatura>("EXTRA_CODIGO_GALERIA")
    }

    private val cardName: String? by lazy {
        intent.extras?.getString("EXTRA_CARD_NAME")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_summary)

        setupToolbar()

        subscribe()
    }

    override fun onStart() {
        super.onStart()

        viewModel.getMci_2()
    }

    private fun subscribe() {

        // init runs before headers is observed. LiveData delivers its latest value once the
        // observer becomes active, so a value set during init is still received.
        viewModel.init(invoices)
        viewModel.headers.observe(this, Observer {
            // Each emission replaces the adapter and rebuilds the tabs from scratch.
            val adapter = InvoicePagerAdapter(supportFragmentManager, it)
            findViewById<ViewPager>(R.id.view_pager).adapter = adapter

            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 0
            findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))

            // getInt already returns 0 for a missing key, so the elvis only covers a null intent
            // or extras. The index is reapplied on every emission.
            findViewById<ViewPager>(R.id.view_pager).currentItem = intent?.extras?.getInt("EXTRA_SELECTED_INDEX") ?: 0
        })

        viewModel.mci.observe(this@InvoiceSummaryActivity, Observer {
            sendScreenToPiwik(activityPath, "Detalhes da Fatura", it, viewModel.deviceNickname.value)
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val ab = supportActionBar

        ab?.apply {
            // Falls back to the generic string resource when no card name was passed.
            title = cardName ?: getString(R.string.fatura)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED;
     * off-screen pages stay at most STARTED.
     */
    inner class InvoicePagerAdapter(fm : FragmentManager, private val header : InvoiceHeaderInfo) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // months and invoices are indexed together, and the count comes from months, so
            // invoices must have at least as many entries.
            return InvoiceTransactionsFragment.newInstance(header.months[position], header.invoices[position], cardName)
        }

        override fun getCount(): Int {
            return header.months.size
        }

        /**
         * A month in currentYear gets the "MMM" title (abbreviated month only); any other year
         * uses "MMM yyyy", adding the four-digit year.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return header.months[position].let {
                if (it.year == currentYear)
                    monthFormatter.format(it)
                else
                    yearMonthFormatter.format(it)
            }
        }
    }
}
