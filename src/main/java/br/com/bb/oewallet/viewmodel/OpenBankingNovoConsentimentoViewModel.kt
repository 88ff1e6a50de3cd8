/*
 * An empty view model that takes everything from CoroutineScopeViewModel.
 */
package br.com.bb.oewallet.viewmodel

class OpenBankingNovoConsentimentoViewModel : CoroutineScopeViewModel()
