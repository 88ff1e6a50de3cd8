/*
 * Compound button inflated from view_action_button and styled from the ActionButton XML
 * attributes. The label and icon come from the attributes. The radius defaults to 12, the text
 * colour to white and the fill colour to blue. The fill colour is applied both as the label's
 * background and as a rounded-rectangle GradientDrawable on the root view.
 */
package br.com.bb.oewallet.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import br.com.bb.oewallet.R

class ActionButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyle: Int = 0
) : RelativeLayout(context, set, defStyle) {

    private val tvText: TextView
    private val ivIcon: ImageView
    private val radius: Float
    /**
     * Resource ids rather than colour values; they are resolved with ContextCompat.getColor.
     */
    @ColorRes private val textColorRes: Int
    @ColorRes private val buttonColorRes: Int

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_action_button, this, true)
        tvText = view.findViewById(R.id.tv_texto)
        ivIcon = view.findViewById(R.id.iv_icone)

        // No default style attribute or style resource is passed, so values come only from the
        // attributes in set. The finally block recycles the array even if a lookup throws.
        val typedArray = context.theme.obtainStyledAttributes(
            set, R.styleable.ActionButton, 0, 0)

        try {
            tvText.text = typedArray.getString(R.styleable.ActionButton_actionButtonText)
            // Read with getFloat and passed straight to cornerRadius, which treats it as pixels.
            radius = typedArray.getFloat(R.styleable.ActionButton_actionButtonRadius, 12.0f)
            textColorRes = typedArray.getResourceId(R.styleable.ActionButton_actionButtonTextColor, android.R.color.white)
            tvText.setTextColor(ContextCompat.getColor(context, textColorRes))
            buttonColorRes = typedArray.getResourceId(R.styleable.ActionButton_actionButtonColor, R.color.blue)
            val colorButton = ContextCompat.getColor(context, buttonColorRes)
            tvText.setBackgroundColor(colorButton)
            view.background = createBackground(colorButton, radius)

            val drawableIcon = typedArray.getDrawable(R.styleable.ActionButton_actionButtonIcon)
            // Without an icon attribute, ivIcon keeps whatever the layout gives it.
            if(drawableIcon != null) {
                ivIcon.setImageDrawable(drawableIcon)
            }
        } finally {
            typedArray.recycle()
        }

    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setText(text: Int) {
        tvText.setText(text)
    }

    private fun createBackground(backgroundColor: Int, radius: Float) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            cornerRadius = radius
        }

}
