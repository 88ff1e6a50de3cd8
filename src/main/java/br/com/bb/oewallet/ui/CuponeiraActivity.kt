/*
 * Shows the coupon screen: creation sets up the toolbar, registers LiveData observers on a
 * CuponeiraViewModel built through the injected factory, then asks the view model to list coupons
 * and record the opening. Coupons arrive through cuponeiraCupons, where featured ones fill a paged
 * carousel of CuponeiraItemPagerFragment pages and the rest fill a two-column grid. Taps on either
 * list go to viewModel.detailCupom, whose result on cupomDetahe opens the detail screen. The
 * loading flag swaps the progress bar and body, and errors are both toasted and sent as a Piwik
 * event.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CuponeiraItemAdapter
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.http.response.DadosRespostaDetalharBeneficiosCliente
import br.com.bb.oewallet.http.response.ListaAtributo
import br.com.bb.oewallet.viewmodel.CuponeiraViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_cuponeira.*

class CuponeiraActivity : BaseActivity() {

    @Inject lateinit var factory: ViewModelFactory
    private val viewModel: CuponeiraViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cuponeira)
        setupToolbar()
        bindViews()
        // These two requests run once per creation, while getMci_2 in onStart runs again each time
        // the screen returns to the foreground.
        viewModel.listarCupons()
        viewModel.abriuVantagens()
    }

    override fun onStart() {
        super.onStart()
        // Each new mci value reaches the observer on mci below, which sends a screen view to
        // Piwik.
        viewModel.getMci_2()
    }

    private fun bindViews() {

        viewModel.cuponeiraCupons.observe(this, Observer {

            // The empty text replaces the body when either list is null or empty, so both must
            // have items for anything to be shown.
            if (it.cuponsDestaque.isNullOrEmpty() || it.cupons.isNullOrEmpty()) {

                ll_body.visibility = View.GONE
                tv_empty.visibility = View.VISIBLE

            } else {
                tv_empty.visibility = View.GONE

                it.cuponsDestaque?.let { listCupomDestaque ->
                    bindAdapterCuponsDestaque(listCupomDestaque)
                }

                it.cupons?.let { listCupons ->
                    bindListCupons(listCupons)
                }
            }
        })

        viewModel.cupomDetahe.observe(this, Observer { goDetailedCupom(it) })

        viewModel.loading.observe(this, Observer {
            if (it) {
                pb_laod.visibility = View.VISIBLE
                ll_body.visibility = View.GONE

            } else {
                pb_laod.visibility = View.GONE
                ll_body.visibility = View.VISIBLE
            }
        })

        viewModel.snackbarMessage.observe(this, Observer {

            // The name, mci and device fields are whatever the view model holds at that moment and
            // may still be null.
            sendEventToPiwik(
                    category = "Erro",
                    action = it.msg,
                    name = viewModel.url.value,
                    mci = viewModel.mci.value,
                    tipoDispositivo = viewModel.deviceNickname.value
            )
            Toast.makeText(this, it.msg.toString(), Toast.LENGTH_SHORT).show()
        })

        viewModel.mci.observe(this, Observer {
            sendScreenToPiwik(
                    path = activityPath,
                    title = activityTitle,
                    mci = it,
                    tipoDispositivo = viewModel.deviceNickname.value
            )
        })
    }

    private fun goDetailedCupom(cliente: DadosRespostaDetalharBeneficiosCliente?) {

        cliente?.let { startActivity(IntentHelper.ticketDetailedActivity(this, it)) }
        // Turning loading off makes the loading observer show the body again once the user comes
        // back from the detail screen.
        viewModel.loading.value = false
    }

    private fun bindAdapterCuponsDestaque(list: List<ListaAtributo>) {

        val fragments = bindListFragments(list).toList()
        // FragmentPagerAdapter reuses fragments the FragmentManager restored after recreation
        // instead of the new ones from getItem, and their click lambda is not saved, so it is set
        // again here.
        supportFragmentManager.fragments.filterIsInstance<CuponeiraItemPagerFragment>().forEach { restored ->
            restored.setOnClickItem { viewModel.detailCupom(it) }
        }

        val adapter = CuponeiraPagerAdapter(fragments, this.supportFragmentManager)
        view_pager.adapter = adapter
        // Margin and padding are raw pixel values, not dp.
        view_pager.pageMargin = 20
        view_pager.setPadding(40, 0, 40, 0)

        page_indicator.setViewPager(view_pager)

    }

    private fun bindListCupons(list: List<ListaAtributo>) {

        rv_cuponeira.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rv_cuponeira.adapter = CuponeiraItemAdapter(list) { viewModel.detailCupom(it) }
    }

    private fun bindListFragments(list: List<ListaAtributo>): Collection<CuponeiraItemPagerFragment> {

        val fragments = ArrayList<CuponeiraItemPagerFragment>()

        list.forEach {
            val cuponeiraFragment = CuponeiraItemPagerFragment.newInstance(it)
            cuponeiraFragment.setOnClickItem { viewModel.detailCupom(it) }
            fragments.add(cuponeiraFragment)
        }
        return fragments
    }

    // Only the visible page is resumed; other pages are capped at STARTED.
    class CuponeiraPagerAdapter(
            private val capuneirasPagerFragment: List<CuponeiraItemPagerFragment>,
            fm: FragmentManager
    ) : androidx.fragment.app.FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return capuneirasPagerFragment[position]
        }

        override fun getCount(): Int {
            return capuneirasPagerFragment.size
        }

        /**
         * Pages have no titles, so the title is always an empty string.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(R.string.vantagens)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
