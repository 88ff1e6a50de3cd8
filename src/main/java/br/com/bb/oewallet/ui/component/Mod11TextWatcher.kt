/*
 * After each edit, applies a mask through RendererUtil.applyMode11Mask, replacing the whole
 * Editable and moving the cursor to its end. The selfChanged flag stops the replace call from
 * re-entering afterTextChanged. The flag is reset in finally, so a mask error, which is logged
 * through Timber, doesn't leave the watcher disabled.
 */
package br.com.bb.oewallet.ui.component

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import br.com.bb.oewallet.ui.util.RendererUtil

import timber.log.Timber

class Mod11TextWatcher constructor(private val editText: EditText, private val mask: String) : TextWatcher {

    private var selfChanged = false

    override fun afterTextChanged(s: Editable?) {
        if (selfChanged) {
            return
        }
        selfChanged = true
        try {
            // An empty mask, or a null result from the mask, leaves the text as typed.
            if (s != null && s.isNotEmpty()) {
                if (mask.isNotEmpty()) {
                    applyMask(s, mask)?.let {
                        s.replace(0, s.length, it, 0, it.length)
                        editText.setSelection(it.length)
                    }
                }
            } else {
                if (s != null && s.isNotEmpty()) {
                    s.replace(0, s.length, "-", 0, "-".length)
                }
                // Empty or null text puts the cursor at position 0.
                editText.setSelection(0)
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            selfChanged = false
        }
    }

    private fun applyMask(s: Editable, mask: String): String? {
        return RendererUtil.applyMode11Mask(s, mask)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (selfChanged) {
            return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        s.toString()
    }
}
