/*
 * Abstract storage for the saved login: read it, save it, delete it by id, and report whether
 * biometric access is on.
 */
package br.com.bb.oewallet.persistence.dao

import br.com.bb.oewallet.entity.LoginData

abstract class ClientDao {
    abstract fun findLoginData(): LoginData?

    abstract fun saveLoginData(loginData: LoginData)

    abstract fun deleteLoginData(id: Int)

    abstract fun isBiometricAccessEnabled(): Boolean
}
