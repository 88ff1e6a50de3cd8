/*
 * Elo request body whose toGson writes its private sender and cardDescriptor fields as JSON
 * through Gson.
 */
package br.com.bb.oewallet.http.request

import com.google.gson.Gson

data class EloRequest(private val sender: String, private val cardDescriptor: String) {
	fun toGson(): String {
		val gson = Gson()
		return gson.toJson(this, EloRequest::class.java)
	}
}
