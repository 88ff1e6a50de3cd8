/*
 * Lists the provisioned tokens for one card. newInstance stores the card number in the arguments,
 * and onActivityCreated reads it back, asks the view model to fetch, then observes loading state,
 * snackbar messages and the token list. Tapping a token hands it to the hosting
 * ProvisionedTokensActivity, so this fragment only works inside that activity.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ListProvisionedCardAdapter
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.ListProvisionedTokensViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class ListProvisionedTokensFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * This is created lazily on first use in onActivityCreated, after DaggerFragment has injected
     * factory during attach.
     */
    internal val viewModel: ListProvisionedTokensViewModel by lazy {
        ViewModelProviders.of(this, factory)
            .get(ListProvisionedTokensViewModel::class.java)
    }
    private val listProvisionedCardAdapter: ListProvisionedCardAdapter by lazy {
        // The cast throws ClassCastException if the host activity is any other type.
        ListProvisionedCardAdapter {
            (requireActivity() as ProvisionedTokensActivity).startEditProvisionedTokensFragment(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list_provisioned_tokens, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When arguments exist but lack the key, getLong returns 0 and a fetch for 0 still runs;
        // the fetch is skipped only when arguments is null.
        arguments?.getLong("EXTRA_CARD")?.also {
            viewModel.fetchProvisionedTokens(it)
        }

        // While loading, the window ignores touches and the overlay is visible; both are undone
        // when the value turns false. The observers stop along with the view lifecycle.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                requireView().findViewById<FrameLayout>(R.id.view_loading).visibility = View.VISIBLE
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                requireView().findViewById<FrameLayout>(R.id.view_loading).visibility = View.GONE
            }
        }

        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            // If make returns null, no message is shown.
            SnackbarUtil.make(requireView().findViewById<ConstraintLayout>(R.id.view_list_conteudo), it)?.show()
        }

        viewModel.tokens.observe(viewLifecycleOwner) {
            // On each emission a new layout manager is set and the same adapter instance is
            // reassigned with the new token list.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                listProvisionedCardAdapter.apply { tokens = it }.also {
                    adapter = it
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this instead of the constructor, so that EXTRA_CARD is present when
         * onActivityCreated reads it.
         */
        fun newInstance(card: Long): ListProvisionedTokensFragment {
            return ListProvisionedTokensFragment().apply {
                arguments = Bundle().apply {
                    putLong("EXTRA_CARD", card)
                }
            }
        }
    }
}
