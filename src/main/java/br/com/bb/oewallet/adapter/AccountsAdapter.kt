/*
 * Debit-account list that stays empty until setAccounts supplies a list. The selection is stored
 * as the account object and compared with == (equals) in bind, so it carries over to a new list
 * that contains an equal account. A row click calls setSelectedAccount, which rebinds every row to
 * move the check mark, and then calls selectedListener.
 */
package br.com.bb.oewallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.PaymentAccount
import br.com.bb.oewallet.extension.asBitmap

/**
 * Debit accounts for an invoice payment. A click marks the row as the selected one and hands its
 * account to selectedListener.
 */
class AccountsAdapter(
    private val selectedListener: (PaymentAccount) -> Unit
) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    private var accounts: List<PaymentAccount> = emptyList()
    /**
     * Null means no row shows the check mark.
     */
    private var selectedAccount: PaymentAccount? = null

    fun setAccounts(accounts: List<PaymentAccount>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    fun setSelectedAccount(account: PaymentAccount) {
        selectedAccount = account
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_payment_account, parent, false)

        return AccountViewHolder(view)
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(accounts[position])
    }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivFoto: ImageView = itemView.findViewById(R.id.iv_foto)
        /**
         * Taken from the layout's initial drawable before any bind replaces it, so a reused holder
         * can put the placeholder back.
         */
        private val placeholder = ivFoto.drawable
        private val tvNome: TextView = itemView.findViewById(R.id.tv_nome)
        private val tvAgencia: TextView = itemView.findViewById(R.id.tv_agencia)
        private val tvConta: TextView = itemView.findViewById(R.id.tv_conta)
        private val ivSelected: ImageView = itemView.findViewById(R.id.iv_selected)

        fun bind(account: PaymentAccount) {
            // Without a photo bitmap the layout's placeholder is shown.
            account.photo?.asBitmap()?.let { ivFoto.setImageBitmap(it) } ?: ivFoto.setImageDrawable(placeholder)
            tvNome.text = account.holderName
            // The string templates turn branch and account into text, which the TextView needs.
            tvAgencia.text = "${account.branch}"
            tvConta.text = "${account.account}"
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout
            // whether or not they are selected.
            ivSelected.visibility = if (account == selectedAccount) View.VISIBLE else View.INVISIBLE

            // The listener is replaced on every bind and captures this account, so a recycled
            // holder reports the account of the row it currently shows.
            itemView.setOnClickListener {
                setSelectedAccount(account)
                selectedListener(account)
            }
        }
    }
}
