/*
 * Supplies a new CardOptionsAdapter on each call, as a no-argument function object.
 */
package br.com.bb.oewallet.ui

import br.com.bb.oewallet.adapter.CardOptionsAdapter

internal object CardAccountFragmentCardOptionsAdapterFactory : Function0<CardOptionsAdapter> {
    override fun invoke(): CardOptionsAdapter {
        return CardOptionsAdapter()
    }
}
