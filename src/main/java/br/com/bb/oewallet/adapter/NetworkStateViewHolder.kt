/*
 * Footer row that reflects a NetworkState. It shows a spinner for Loading and the error container
 * with its message for Error, and hides both for any other state, including null.
 */
package br.com.bb.oewallet.adapter

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.NetworkState

class NetworkStateViewHolder(itemView: View, private val retry: (() -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
    private val errorMsg = itemView.findViewById<TextView>(R.id.error_msg)
    private val retryButton = itemView.findViewById<Button>(R.id.button_retry)
    private val errorView = itemView.findViewById<View>(R.id.container_error)

    fun bind(state: NetworkState?) {
        if (state == NetworkState.Loading) {
            progressBar.visibility = View.VISIBLE
            // The error container is hidden while loading; the Error check below hides it again
            // for every non-Error state.
            errorView.visibility = View.INVISIBLE
        } else {
            progressBar.visibility = View.GONE
        }

        if (state is NetworkState.Error) {
            errorView.visibility = View.VISIBLE
            errorMsg.text = state.msg
        } else {
            errorView.visibility = View.INVISIBLE
        }

        // The click handler is replaced on each bind. When retry is null, the button does nothing.
        retryButton.setOnClickListener { retry?.invoke() }
    }
}
