/*
 * Inflates a ViewFlipper and adds one ImageView to it for each ImageDelegate. Each view shows the
 * delegate's bitmap or drawable resource and starts its Intent when tapped. A tap also tracks an
 * Adjust event. If starting the activity throws, an intent tagged whatsapp falls back to
 * WhatsappHelper, and any other intent shows a toast.
 */
package br.com.bb.oewallet.ui.component

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewFlipper

import br.com.bb.oewallet.R
import br.com.bb.oewallet.helper.WhatsappHelper

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class FlipperImagerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var viewFlipper: ViewFlipper

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_flipper_imager, this)
        viewFlipper = findViewById(R.id.view_flipper)
    }

    /**
     * Appends to the images already added; calling it again doesn't clear the flipper.
     */
    fun setImages(vararg imageDelegates: ImageDelegate) {
        for (item in imageDelegates) {
            val imageView = ImageView(context)

            item.imageBitmap?.let {
                imageView.setImageBitmap(it)
            }

            // When both are set, the resource is applied last and replaces the bitmap.
            item.imageDrawable?.let {
                imageView.setImageResource(it)
            }

            context?.let {
                imageView.setOnClickListener { _ ->
                    Adjust.trackEvent(AdjustEvent("sgupgp"))
                    try {
                        context.startActivity(item.intent)
                    } catch (ex: Exception) {
                        // The type_intent extra on the delegate's own intent chooses which
                        // fallback runs.
                        if (item.intent.getStringExtra("type_intent") == "whatsapp") {
                            WhatsappHelper.openMessageNoWhatsapp(context)
                        } else {
                            Toast.makeText(context, R.string.error_failed_open_intent, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            viewFlipper.addView(imageView)
        }
    }

    /**
     * imageDrawable is a resource id passed to setImageResource, not a Drawable object.
     */
    class ImageDelegate(internal val imageDrawable: Int?, val imageBitmap: Bitmap?, internal val intent: Intent)

}
