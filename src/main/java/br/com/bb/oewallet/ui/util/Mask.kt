/*
 * Input masking helpers. mask returns a TextWatcher that rebuilds a TextView's text from a pattern
 * in which '#' takes the next typed character and any other character is inserted as a literal.
 * requestCardMask hides alternating groups of three characters of a card number with '*'. The
 * watcher strips the mask's punctuation with replaceChars, writes the masked text back, and uses
 * isUpdating to skip the onTextChanged call its own write causes. It then reports to validation
 * whether the field is empty.
 */
package br.com.bb.oewallet.ui.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

object Mask {

    fun mask(mask: String, view: TextView, validation: (Boolean) -> Unit): TextWatcher {
        return object : TextWatcher {
            /**
             * Set before writing the masked text, so the nested onTextChanged call only records
             * the new text instead of masking it again.
             */
            private var isUpdating = false
            /**
             * Cleaned text from the last call. Comparing its length with the current one tells
             * typing apart from deleting.
             */
            private var oldString = ""

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = replaceChars(s.toString())
                // A count of 0 means characters were only removed. The text is then left as the
                // user edited it and only remembered.
                if( count == 0){
                    isUpdating = true
                }

                if (isUpdating) {
                    oldString = str
                    isUpdating = false
                    return
                }

                var masked = ""
                var i = 0
                for (m in mask.toCharArray()) {
                    // Literals are added only while the cleaned text is growing. Example: mask
                    // "###.###", old "123", new "1234" gives "123.4".
                    if (m != '#' && str.length > oldString.length) {
                        masked += m
                        continue
                    }

                    try {
                        masked += str[i]
                    } catch (e: Exception) {
                        // Stops once the cleaned text runs out, so the output never runs ahead of
                        // what was typed.
                        break
                    }

                    i++
                }

                isUpdating = true
                view.text = masked
                if (view is EditText) {
                    view.setSelection(masked.length)
                }

                // validation receives false while the field holds any text and true when it is
                // empty.
                if(s.count() > 0){
                    validation(false)
                } else{
                    validation(true)
                }
            }

            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        }
    }

    /**
     * Removes the punctuation and '*' that masks insert, so only the raw characters are compared
     * and indexed. Letters and other symbols pass through.
     */
    private fun replaceChars(actual: String) =
        actual.replace(".", "")
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
            .replace("/", "")
            .replace(" ", "")
            .replace("*", "")

    /**
     * Requires a non-empty string, since txt[0] is read directly. Separators pass through
     * unchanged and do not count. For example, "4848.4444.4444.4444" becomes
     * "4***.444*.**44.4***".
     */
    fun requestCardMask(txt:String): String {
        // definir masked string
        var masked : String = ""
        // add primeiro algarismo direto, será buscado o próximo. Exemplo numero do cartão 4848.4444.4444.4444
        // será add o "4" e só a ápartir do "8" que iremos mudar
        masked += txt[0]
        val rest = txt.substring(1)
        // definir boolean, true = *, false = caractere original
        var change = true
        // contador para trocar caractere (separadores não contam)
        var count = 0

        rest.forEach {
            when {
                (it == ' ' || it == '/' || it == '-'|| it == '.') -> masked+=it
                else -> {
                    masked += if (change) "*" else it
                    count++
                    if (count == 3) {
                        change = !change
                        count = 0
                    }
                }
            }
        }

        return masked

    }

}
