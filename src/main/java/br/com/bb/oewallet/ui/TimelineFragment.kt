/*
 * Shows a timeline list from a TimelineViewModel and sends taps, search, filtering and
 * pull-to-refresh back into that view model. The adapter forwards item taps to viewModel.open and
 * retry requests to viewModel.retry. onViewCreated attaches the adapter, and then
 * onActivityCreated calls subscribe, which registers every observer on the view lifecycle and ends
 * by calling loadAll. Open events from the view model lead to a receipt activity, the card tab of
 * HomeActivity, or CuponeiraActivity.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.TimelineAdapter
import br.com.bb.oewallet.core.NetworkState
import br.com.bb.oewallet.entity.CartaoEmitido
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.Propaganda
import br.com.bb.oewallet.extension.toReceiptData
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.viewmodel.TimelineViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.android.synthetic.main.fragment_timeline.*

class TimelineFragment : BaseFragment() {

    override fun getFragmentTag(): String = "TimelineFragment"

    companion object {
        /**
         * Stores the login data as a parcelable argument under "EXTRA_LOGIN_RESPONSE", so it is
         * kept in the arguments bundle when the fragment is recreated.
         */
        fun newInstance(response: LoginData): TimelineFragment {
            val args = Bundle()
            args.putParcelable("EXTRA_LOGIN_RESPONSE", response)
            val fragment = TimelineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Must be injected before viewModel is first read, because the viewModels delegate calls the
    // factory lambda on that first access.
    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: TimelineViewModel by viewModels { factory }

    // Lazy, so one adapter is built per fragment instance and reused if the view is recreated;
    // null items passed to the listener are ignored through let.
    private val timelineAdapter by lazy {
        TimelineAdapter(
                listener =  {
                    it?.let(viewModel::open)
                },
                retry = { viewModel.retry() })
    }

    @AttrRes
    override fun getIcon(): Int = R.attr.timelineIcon

    override fun getTitle(): String = getString(R.string.timeline)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the mci observer registered in subscribe reports the screen
        // whenever mci emits.
        viewModel.getMci()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_timeline, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves SearchView's default submit handling in place after
                    // the query is passed on.
                    viewModel.loadListFromQuery(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return false
                }
            })
            // Closing the search reloads with an empty query; returning false lets SearchView
            // close as usual.
            setOnCloseListener {
                viewModel.loadListFromQuery("")
                false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_filter -> {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .apply {
                        setTitle(R.string.filtro)
                        // The switches start from the view model's current flags, so the dialog
                        // reflects the filters already in effect.
                        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_timeline_filter, null)
                        val swOnlyCredit = view.findViewById<Switch>(R.id.sw_apenas_credito)
                        swOnlyCredit.isChecked = viewModel.isListingCreditTransactions
                        val swDebit = view.findViewById<Switch>(R.id.sw_debito)
                        swDebit.isChecked = viewModel.isListingDebitTransactions
                        setView(view)

                        // The switches are found again through the dialog, and a missing one is
                        // skipped by the safe call; the credit filter is applied before the debit
                        // filter.
                        setPositiveButton(R.string.aplicar_filtros) { dialog: DialogInterface, _: Int ->
                            val d = dialog as AppCompatDialog
                            d.findViewById<Switch>(R.id.sw_apenas_credito)?.apply {
                                viewModel.applyCreditFilter(isChecked)
                            }
                            d.findViewById<Switch>(R.id.sw_debito)?.apply {
                                viewModel.applyDebitFilter(isChecked)
                            }
                        }
                        setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }

                    }.show()
            // Returning true marks the filter item as handled, so the super implementation is not
            // called for it.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here, before subscribe runs in onActivityCreated, so the list
        // observer always finds it in place.
        recycler_view.adapter = timelineAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe()
    }

    private fun subscribe() {

        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            timelineAdapter.updateNetworkState(it)
        })

        // On each emission the currencies are handed to the adapter and a new layout manager is
        // set. An empty list shows view_empty and makes the recycler INVISIBLE without calling
        // submitList, so the adapter keeps whatever it showed before: results, then an empty
        // search, then clearing the search shows the earlier results again.
        viewModel.list.observe(viewLifecycleOwner, Observer { list->
            timelineAdapter.currencies = viewModel.currencies
            recycler_view.apply {
                layoutManager = LinearLayoutManager(activity)
                if(list.isEmpty()){
                    view_empty.visibility = View.VISIBLE
                    recycler_view.visibility = View.INVISIBLE
                }else{
                    view_empty.visibility = View.GONE
                    recycler_view.visibility = View.VISIBLE
                    timelineAdapter.submitList(list)

                }
            }
        })

        viewModel.openFinancialItem.observe(viewLifecycleOwner, Observer {
            startActivity(IntentHelper.receiptActivity(requireContext(), it.toReceiptData()))
        })

        // Stores the chosen card number on HomeActivity, then selects the menu_item_meu_cartao tab
        // of the bottom navigation.
        viewModel.openIssuedCreditCard.observe(viewLifecycleOwner, Observer<CartaoEmitido> {
            (activity as? HomeActivity)?.cartaoSelecionado = it.numeroCartao
            (activity as? HomeActivity)?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.menu_item_meu_cartao
        })

        // Advertising items trigger no action here
        viewModel.openAdvertisingItem.observe(viewLifecycleOwner, Observer<Propaganda> { })

        viewModel.refreshState.observe(viewLifecycleOwner, Observer {
            // The refresh spinner shows only while refreshState equals NetworkState.Loading; any
            // other value hides it.
            swipe_refresh_layout.isRefreshing = it == NetworkState.Loading
        })

        viewModel.openCuponeira.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(context, CuponeiraActivity::class.java))
        })

        // Pull-to-refresh makes the same loadAll call that starts the first load below.
        swipe_refresh_layout.setOnRefreshListener { viewModel.loadAll() }
        viewModel.mci.observe(viewLifecycleOwner, Observer {
            // Sends the screen path, title, the emitted mci and the current deviceNickname value,
            // which is null if that LiveData has not been set yet.
            sendScreenToPiwik(fragmentPath, getTitle(), it, viewModel.deviceNickname.value)
        })
        // The first load starts only after all observers are registered, so its results reach
        // them.
        viewModel.loadAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
