/*
 * Builds a String from a JSON string, keeping in their original order only the characters for
 * which UnicodeUtils.removeUnicode returns a non-empty result.
 */
package br.com.bb.oewallet.gson

import android.text.TextUtils
import br.com.bb.oewallet.ui.util.UnicodeUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UnicodeDeserializer : JsonDeserializer<String> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        val builder = StringBuilder("")
        // A null element skips the loop, so the result is the empty string rather than null.
        json?.asString?.toCharArray()?.forEach {
            UnicodeUtils.removeUnicode(it).run {
                // The original character is appended; the value from removeUnicode serves only as
                // the test for keeping it.
                if (!TextUtils.isEmpty(this)) builder.append(it)
            }
        }
        return builder.toString()
    }

}
