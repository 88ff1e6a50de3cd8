/*
 * Shows the user's card accounts in a ViewPager, one page per account, and offers a coupon menu
 * action. onCreateView asks the view model to load accounts and coupon availability before any
 * observer exists. onActivityCreated then subscribes to its LiveData, and each value already set
 * is delivered when its observer attaches. The loading, accounts and empty streams share the
 * pager, spinner and empty views. Errors and the mci value are sent to Piwik analytics.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.CardsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject

class CardsFragment : BaseFragment() {

    @Inject lateinit var factory: ViewModelFactory
    /**
     * Created lazily on first access with the injected factory, so factory must already be set
     * when onCreateView first touches viewModel.
     */
    private val viewModel: CardsViewModel by viewModels { factory }


    override fun getTitle(): String = getString(R.string.cartoes)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both requests restart on every view creation, including after the view is destroyed and
        // recreated.
        viewModel.load()
        viewModel.disponibilidadeCupons()
        return inflater.inflate(R.layout.fragment_cards, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loading hides the pager, but finishing only hides the spinner; the pager becomes visible
        // again only when cardAccounts emits.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                requireView().findViewById<ViewPager>(R.id.view_pager).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        })

        viewModel.goTutorialQrCode.observe(viewLifecycleOwner, Observer {
            replace(AlertPaymentQrCodeFragment.newInstance())
        })

        // Each emission builds a new adapter, so pages are rebuilt from the new list rather than
        // updated.
        viewModel.cardAccounts.observe(viewLifecycleOwner, Observer {

            requireView().findViewById<ViewPager>(R.id.view_pager).visibility = View.VISIBLE

            // Counts accounts, not cards: a matching card inside the second ContaCartao selects
            // page 1, however many cards the first account has.
            var cartaoPosicao = 0

            with(requireView().findViewById<ViewPager>(R.id.view_pager)) {
                adapter = CardsAdapter(childFragmentManager).apply { list = it }
            }

            // Posiciona no cartão selecionado
            (activity as? HomeActivity)?.cartaoSelecionado?.let { numeroPlastico ->
                it.forEach {
                    // If several cards match, the last match sets the page; with no match
                    // setCurrentItem is never called.
                    it.cartoes.forEach {
                        if (numeroPlastico == it.numeroPlastico) {
                            requireView().findViewById<ViewPager>(R.id.view_pager)
                                .setCurrentItem(cartaoPosicao)
                        }
                    }
                    // Incremented only after all of an account's cards are checked, so the index
                    // tracks the page position.
                    cartaoPosicao++
                }
            }
        })


        // Only ever shows the empty view; nothing here hides it again.
        viewModel.emptyAccounts.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FrameLayout>(R.id.view_empty).visibility = View.VISIBLE
        })

        // The url, mci and nickname values may still be null if those LiveData have not emitted
        // yet; the snackbar is skipped when make returns null.
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            sendEventToPiwik(
                "Erro", it.msg, viewModel.url.value,
                viewModel.mci.value, viewModel.deviceNickname.value
            )
            SnackbarUtil.make(requireView().findViewById(R.id.view_pager), it)?.show()
        })

        // A screen view is logged on every mci emission, not once per view.
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            sendScreenToPiwik(
                (fragmentPath),
                (getTitle()),
                it,
                viewModel.deviceNickname.value
            )
        })

    }

    /**
     * Pages live in childFragmentManager, so they are nested in this fragment; only the visible
     * page reaches RESUMED, and off-screen pages are destroyed with their state saved.
     */
    class CardsAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Must be set before the pager asks for getCount; the apply block sets it before the
         * adapter is assigned.
         */
        var list: List<ContaCartao> = emptyList()

        override fun getItem(position: Int): CardAccountFragment {
            return CardAccountFragment.newInstance(list[position])
        }

        override fun getCount(): Int =
            list.size

    }

    override fun getFragmentTag(): String = "CardsFragment"

    override fun getIcon(): Int = R.attr.cardIcon

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // INICIO CUPONEIRA========================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        viewModel.getMci_2()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items added earlier so only menu_cards items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_cards, menu)

        // Without this, each menu recreation would add another observer holding a stale menu; this
        // observer is tied to the fragment lifecycle, not the view's.
        viewModel.cuponeiraDisponibilidade.removeObservers(this)
        viewModel.cuponeiraDisponibilidade.observe(this, Observer { disp ->
            if (disp != null && disp) {
                val item = menu.findItem(R.id.action_cuponeira)
                item.isVisible = true
            }

        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the tap so no other handler processes it.
            R.id.action_cuponeira -> {
                startActivity(Intent(context, CuponeiraActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    //FIM CUPONEIRA ================================

}
