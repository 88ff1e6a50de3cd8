/*
 * Three load states, where an error may carry a message.
 */
package br.com.bb.oewallet.core

sealed class NetworkState {
    class Error(val msg: String?) : NetworkState()
    object Loaded : NetworkState()
    object Loading : NetworkState()
}
