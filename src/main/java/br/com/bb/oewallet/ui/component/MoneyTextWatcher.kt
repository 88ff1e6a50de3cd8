/*
 * Reformats an EditText's text as a money amount after every edit, reading the typed digits as
 * cents. afterTextChanged strips separators and letters, divides by 100, and writes the result
 * back through the toBigDECIMAL and toMoney extensions. It detaches itself while it writes.
 */
package br.com.bb.oewallet.ui.component

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.bb.oewallet.extension.toBigDECIMAL
import br.com.bb.oewallet.extension.toMoney
import java.lang.ref.WeakReference
import java.math.BigDecimal

class MoneyTextWatcher(editText: EditText) : TextWatcher {

    /**
     * Held weakly so the watcher does not keep the field alive; once the field is collected,
     * afterTextChanged returns at once.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)

    override fun afterTextChanged(editable: Editable) {
        val editText = editTextWeakReference.get() ?: return
        val s = editable.toString()
        if (s.isEmpty()) return
        // Removed so the setText calls below do not re-enter this method. Each path after this
        // line adds the listener back.
        editText.removeTextChangedListener(this)
        val cleanString = s.replace("[$,.,A-Za-z]".toRegex(), "")
        if (cleanString.isBlank()) {
            editText.addTextChangedListener(this)
            return
        }
        // Digits count as cents. For example, "12,345" cleans to "12345", becomes 12345.00, and
        // divided by 100 at scale 2 gives "123.45".
        val parsed = BigDecimal(cleanString.trim())
            .setScale(2, BigDecimal.ROUND_FLOOR)
            .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
            .toString()
        editText.setText(parsed)
        val formatted = editText.text.toString().toBigDECIMAL().toMoney(false)
        editText.setText(formatted)
        // Puts the cursor after the last character of the formatted amount.
        editText.setSelection(formatted!!.length)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
