/*
 * Declares a view model that adds no members to CoroutineScopeViewModel.
 */
package br.com.bb.oewallet.viewmodel

class PhonesViewModel : CoroutineScopeViewModel()
