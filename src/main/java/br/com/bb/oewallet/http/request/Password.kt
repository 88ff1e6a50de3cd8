package br.com.bb.oewallet.http.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Password(val pass: String?, private val length: Int) {
	class Account(s: String?) : Password(s, 6)
	class Card(s: String?) : Password(s, 6)
	/**
	 * Only pass and length are compared, so an Account and a Card with the same pass are equal.
	 */
	override fun equals(other: Any?): Boolean {
		return (other as? Password)?.let {
			val divisa = other as Password
			divisa.pass == pass && divisa.length == length
		} ?: false
	}

	/**
	 * A password is valid when it has exactly the expected number of characters.
	 */
	fun isValid() = pass?.length == length

	@Parcelize
	class Wallet(private val pw: String) : Password(pw, 6), Parcelable


}
