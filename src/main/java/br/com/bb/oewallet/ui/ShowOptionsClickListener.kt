/*
 * Shows the card options list in the fragment's shared bottom sheet. It refreshes the adapter with
 * the account's debit flag and routes each chosen option to the view model's navigate.
 */
package br.com.bb.oewallet.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R

internal class ShowOptionsClickListener (private val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val view = fragment.layoutInflater.inflate(R.layout.dialog_recycler_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.dialog_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        // Reads the cardAccount set by CardInfoObserver, refreshing the flag on every open so it
        // follows the latest account.
        fragment.cardOptionsAdapter.setDebitoEmConta(fragment.cardAccount.isDebitoEmConta)
        fragment.cardOptionsAdapter.notifyDataSetChanged()
        // The listener is set again on each click and replaces the earlier one.
        fragment.cardOptionsAdapter.setListener {
            fragment.viewModel.navigate(it) }
        recyclerView.adapter = fragment.cardOptionsAdapter
        fragment.bottomSheet.setContentView(view)
        fragment.bottomSheet.show()
    }
}
