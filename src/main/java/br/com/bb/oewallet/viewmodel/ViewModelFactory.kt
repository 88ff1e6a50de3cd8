/*
 * Creates ViewModels from an injected map of class to Provider. It uses the exact requested class,
 * or else the first entry whose class is a subtype of it.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
  private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) :
  ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    var creator: Provider<ViewModel>? = creators[modelClass]
    if (creator == null) {
      // Fall back to the first registered class that is assignable to the requested one
      for ((key, value) in creators) {
        if (modelClass.isAssignableFrom(key)) {
          creator = value
          break
        }
      }
    }
    // An unmatched class fails here with IllegalArgumentException.
    requireNotNull(creator) { "unknown model class $modelClass" }
    // Any exception from the provider is rethrown wrapped in a RuntimeException.
    try {
      @Suppress("UNCHECKED_CAST")
      return creator.get() as T
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
