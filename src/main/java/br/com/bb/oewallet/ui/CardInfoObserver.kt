/*
 * Reacts to each new ContaCartao by closing any open bottom sheet, rebuilding the shipping-form
 * adapter from the TipoServicoEnvio values and storing the account on the fragment. Picking an
 * option in that adapter sends it to the view model's changeShippingType.
 */
package br.com.bb.oewallet.ui

import androidx.lifecycle.Observer
import br.com.bb.oewallet.adapter.InvoiceShippingFormsAdapter
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.TipoServicoEnvio

internal class CardInfoObserver<T>(private val fragment: CardAccountFragment) : Observer<ContaCartao> {
    override fun onChanged(cartao: ContaCartao) {
        // The fragment's bottomSheet is shared with the CVV and options listeners, so a sheet they
        // opened is closed when new account data arrives.
        if (fragment.bottomSheet.isShowing) fragment.bottomSheet.dismiss()

        val shippingTypes = TipoServicoEnvio.values().toMutableList()
        // DESCONHECIDO is never offered as a choice.
        shippingTypes.remove(TipoServicoEnvio.DESCONHECIDO)
        // The printed option is only listed when it is the account's current type
        if (cartao.tipoServicoEnvio != TipoServicoEnvio.IMPRESSA)
            shippingTypes.remove(TipoServicoEnvio.IMPRESSA)
        // A new adapter replaces the old one on every emission, and it gets the account's current
        // type alongside the list.
        fragment.invoiceShippingFormsAdapter = InvoiceShippingFormsAdapter(shippingTypes, cartao.tipoServicoEnvio) {
            fragment.viewModel.changeShippingType(it)
        }
        fragment.cardAccount = cartao
    }
}
