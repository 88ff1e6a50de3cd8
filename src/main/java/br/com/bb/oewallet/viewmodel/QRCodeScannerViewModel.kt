/*
 * Scanner screen view model with no state or behavior of its own.
 */
package br.com.bb.oewallet.viewmodel

class QRCodeScannerViewModel : CoroutineScopeViewModel()
