/*
 * Each call runs ownerProducer and returns that owner's ViewModelStore, so the owner is resolved
 * only when the store is requested.
 */
package br.com.bb.oewallet.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().getViewModelStore()
    }

}
