/*
 * Coroutine-scoped view model with no state or behaviour of its own.
 */
package br.com.bb.oewallet.viewmodel

class LancamentoCotacaoDolarViewModel : CoroutineScopeViewModel() {
}
