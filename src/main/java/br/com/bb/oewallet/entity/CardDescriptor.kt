/*
 * Holds card details and serialises them to JSON with Gson, which reads the private fields by
 * reflection under their property names.
 */
package br.com.bb.oewallet.entity

import com.google.gson.Gson

data class CardDescriptor (
    private val pan: String,
    private val name: String,
    private val expDate: String?,
    private val authCodeEntryTime: Long
){
    fun toJson(): String{
        val gson = Gson()
        return gson.toJson(this, CardDescriptor::class.java)
    }
}
