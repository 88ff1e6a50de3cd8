/*
 * Reacts to the option picked from the card account's option list by driving the owning
 * CardAccountFragment. Most branches close the fragment's bottom sheet, then either ask the
 * fragment's viewModel to load data or start an activity. The invoice-shipping branch reuses the
 * same bottom sheet and swaps its content for a titled list backed by the fragment's
 * invoiceShippingFormsAdapter. The observer keeps no state of its own; everything it touches lives
 * on the fragment, so it needs the fragment to be attached, because requireContext throws
 * otherwise.
 */
package br.com.bb.oewallet.ui

import android.os.Handler
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CardOptionsAdapter.Option
import br.com.bb.oewallet.helper.IntentHelper

internal class CardOptionObserver<T>(private val fragment: CardAccountFragment) : Observer<Option> {

    override fun onChanged(option: Option?) {
        // A null emission is ignored.
        option?.let {
            when (it) {
                Option.CREATE_OUROCARD_E -> {
                    fragment.bottomSheet.dismiss()
                    // Short delay so the bottom sheet is dismissed before the activity opens
                    Handler().postDelayed({
                        // The activity is started for a result with request code 10, so its
                        // outcome comes back through the fragment's onActivityResult.
                        fragment.startActivityForResult(
                            IntentHelper.createOurocardEActivity(
                                fragment.requireContext(),
                                fragment.cardAccount
                            ), 10
                        )
                    }, 80)
                }
                Option.CHANGE_INVOICE_DUE_DATE -> {
                    fragment.bottomSheet.dismiss()
                    fragment.viewModel.findInvoiceDueDays()
                }
                Option.AUTHORIZE_ACCOUNT_DEBIT -> {
                    fragment.bottomSheet.dismiss()
                    fragment.viewModel.checkAccountDebitStatus()
                }
                Option.CHANGE_CARD_SHIPPING_ADDRESS -> {
                    fragment.bottomSheet.dismiss()
                    fragment.viewModel.fetchClientAddressList()
                }
                Option.REQUEST_REISSUE -> {
                    // Reissue goes ahead only when a card is selected; with none, nothing happens
                    // and the bottom sheet stays open. The !! on mciPortador throws if the
                    // selected card has no holder id.
                    fragment.viewModel.selectedCard.value?.let { cartao ->
                        fragment.startActivity(
                            IntentHelper.reissueCard(
                                fragment.requireContext(), fragment.cardAccount.numeroContaCartao.toInt(),
                                cartao.numeroPlastico, cartao.mciPortador!!
                            )
                        )
                    }
                }
                // Unlike most other branches, this one leaves the bottom sheet open.
                Option.REQUEST_ADDITIONAL -> {
                    fragment.viewModel.requestAdditionalCard()
                }
                Option.ENVIO_FATURA -> {
                    fragment.bottomSheet.dismiss()
                    // The sheet was dismissed above and is then refilled with new content and
                    // shown again, so it is reused rather than replaced.
                    val content =
                        fragment.layoutInflater.inflate(R.layout.dialog_recycler_view_with_title, null)
                    content.findViewById<TextView>(R.id.title).setText(R.string.alterar_forma_de_envio_da_fatura)
                    val recyclerView: RecyclerView = content.findViewById(R.id.recycler)
                    recyclerView.layoutManager =
                        LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                    recyclerView.adapter = fragment.invoiceShippingFormsAdapter
                    fragment.bottomSheet.setContentView(content)
                    fragment.bottomSheet.show()
                }
                else -> {
                }
            }
        }
    }
}
