/*
 * Declares an empty view model; all of its behaviour is inherited from CoroutineScopeViewModel.
 */
package br.com.bb.oewallet.viewmodel

class TicketDetailedViewModel : CoroutineScopeViewModel() {

}
