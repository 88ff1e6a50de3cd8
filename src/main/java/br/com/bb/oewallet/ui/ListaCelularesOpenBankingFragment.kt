/*
 * Shows the user's phone numbers for choosing where an SMS code is sent, loading them through the
 * view model and opening a code bottom sheet for the chosen number. After the view is created,
 * subscribe asks the view model for the numbers and observes the result. A back stack listener,
 * added in onStart and removed in onStop, repeats that load whenever this fragment is again the
 * top fragment.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ListaCelularesOpenBankingAdapter
import br.com.bb.oewallet.viewmodel.ListaCelularesOpenBankingViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ListaCelularesOpenBankingFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: ListaCelularesOpenBankingViewModel by viewModels { factory }

    /**
     * Stays 0 until the posted measurement in onStart runs, so a dialog opened before then gets a
     * height of 0.
     */
    internal var viewHeight = 0

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lista_celulares_open_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    override fun onStart() {
        super.onStart()
        view?.let { rootView ->
            rootView.post {
                viewHeight = rootView.measuredHeight
            }
        }
        // Reload the phone list when this fragment is back on top of the stack
        val listener = FragmentManager.OnBackStackChangedListener {
            val fragments = parentFragmentManager.fragments
            // With no fragments the result is null, so the type check below fails and nothing
            // reloads.
            val lastFragment: Fragment? = if (fragments.size > 0) {
                fragments[fragments.size - 1]
            } else {
                null
            }
            if (lastFragment is ListaCelularesOpenBankingFragment) {
                subscribe()
            }
        }
        // Kept so onStop removes this same instance; each onStart registers a fresh one.
        backStackListener = listener
        parentFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onStop() {
        super.onStop()
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
    }

    private fun subscribe() {
        viewModel.findTelefones()
        // Dropping earlier observers first stops repeated subscribe calls from stacking observers,
        // which would open the dialog or rebuild the list more than once.
        viewModel.telefones.removeObservers(viewLifecycleOwner)
        viewModel.telefones.observe(viewLifecycleOwner, { telefones ->
            telefones?.let {
                // One number opens the dialog at once; zero or several fill the list, so zero
                // gives an empty list.
                if (telefones.size == 1) {
                    showDialogCodigo(telefones[0])
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rvCelularesOpb).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rvCelularesOpb).adapter = ListaCelularesOpenBankingAdapter(telefones, { telefone ->
                        showDialogCodigo(telefone, true)
                    })
                }
            }
        })
    }

    /**
     * isClickable is false on the single-number path and true when a number was picked from the
     * list.
     */
    internal fun showDialogCodigo(telefone: String, isClickable: Boolean = false) {
        CodigoSmsOpbBottomSheetFragment
                .newInstance(viewHeight, telefone, isClickable)
                .show(parentFragmentManager, CodigoSmsOpbBottomSheetFragment.javaClass.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
