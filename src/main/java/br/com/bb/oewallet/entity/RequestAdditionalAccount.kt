/*
 * Holds an ag and cc pair whose text form passes both through Mask.requestCardMask.
 */
package br.com.bb.oewallet.entity

import br.com.bb.oewallet.ui.util.Mask

data class RequestAdditionalAccount(
    val ag: String,
    val cc: String
) {
    override fun toString(): String {
        return "Ag ${Mask.requestCardMask(ag)} / Cc ${Mask.requestCardMask(cc)}"
    }
}
