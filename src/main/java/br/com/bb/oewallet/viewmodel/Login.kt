/*
 * Login variants. Only Wallet carries LoginData; Account and Card keep null.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.entity.LoginData

sealed class Login(val data: LoginData? = null) {
    class Account : Login()
    class Card : Login()
    class Wallet(data: LoginData?) : Login(data)

}
