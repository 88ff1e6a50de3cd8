/*
 * Lists the four states the biometric login setting can be in.
 */
package br.com.bb.oewallet.viewmodel

enum class BiometricState {
    ENABLED, DISABLED, JUST_ENABLED, UNSUPPORTED
}
