/*
 * Reformats card-number input as it is typed and sets a matching maximum length. Numbers starting
 * with 34 or 37 are grouped 4-5-6, and all others 4-4-4-4, with double spaces between groups.
 * While rewriting the text, the watcher removes itself so that its own setText doesn't re-enter
 * it.
 */
package br.com.bb.oewallet.ui.component

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

class CardNumberTextWatcher(private val editText: EditText) : TextWatcher {

    private var current: String? = null
    private val regexAmex = "^(.{4})(.{0,5})(.{0,6})$".toRegex()
    private val regex = "^(.{4})(.{0,4})(.{0,4})(.{0,4})$".toRegex()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val userInput = s.toString()

        // current holds the last text this watcher wrote, so the echo of that text is skipped.
        if (userInput == current) {
            return
        }

        editText.removeTextChangedListener(this)

        val inputPrefix = if (s.toString().length > 1) s.toString().substring(0, 2) else s.toString()
        val (newCurrent, formattedString) = if (inputPrefix == "34" || inputPrefix == "37") {
            // 15 digits plus two double-space separators make 19; the other branch allows 16
            // digits plus three separators, which makes 22.
            changeMaxLengthCardNumber(19)
            Pair(regexAmex, "$1  $2  $3")
        } else {
            changeMaxLengthCardNumber(22)
            Pair(regex, "$1  $2  $3  $4")
        }

        // Spaces are stripped before regrouping, so 4111111111111111 becomes 4111  1111  1111
        // 1111. Input under four characters matches neither regex and is kept as typed.
        current = applyMask(s.toString(), newCurrent, formattedString)
        editText.setText(current)

        if (editText.text.isNotEmpty()) {
            editText.setSelection(editText.text.length)
        }

        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun applyMask(value: String, regex: Regex, regexMask: String): String {
        return value.replace(" ", "").replace(regex, regexMask).trim()
    }

    private fun changeMaxLengthCardNumber(length: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

}
