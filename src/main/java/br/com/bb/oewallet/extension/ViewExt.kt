package br.com.bb.oewallet.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.EstadoFatura
import br.com.bb.oewallet.ui.OurocardTheme

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.math.BigDecimal
import java.math.RoundingMode

private val interpolator = LinearInterpolator()

private val heightInterpolator = LinearInterpolator()

fun View.show(duration: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    animate().apply {
        alpha(1f)
        setDuration(duration)
        // Any earlier listener is cleared, and a new one is set only when a callback is given;
        // onAnimationEnd also fires if the animation is cancelled.
        setListener(null)
        onAnimationEnd?.run {
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onAnimationEnd.invoke()
                }
            })
        }
    }
}

fun View.hide(duration: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    animate().apply {
        alpha(0f)
        setDuration(duration)
        onAnimationEnd?.run {
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onAnimationEnd.invoke()
                }
            })
        }
    }
}

/**
 * Loads the image at url into this view with Picasso; callback, when given, hears the outcome.
 */
fun ImageView.setImageFromUrl(url: String, callback: Callback? = null) {
    Picasso.get().load(url).into(this, callback)
}

fun ImageView.tint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * Draws the view, at its current size, into a new bitmap.
 */
fun View.toBitmap(): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * Loads the drawable that the theme attribute (a screen's icon, such as cardIcon) names in the
 * given theme.
 */
fun drawableOf(context: Context, theme: OurocardTheme, @AttrRes attr: Int): Drawable? {
    val themed = ContextThemeWrapper(context, theme.themeResId)
    val value = TypedValue()
    themed.theme.resolveAttribute(attr, value, true)
    return ContextCompat.getDrawable(themed, value.resourceId)
}

/**
 * Shows the share of the card limit still available, in percent: a limit of 5000 with 1200 used
 * gives 76.
 */
fun ProgressBar.setAvailableLimit(card: Cartao) {
    max = 100
    progress = if (card.valorLimite.compareTo(BigDecimal.ZERO) == 0) 0
    else card.valorLimite.subtract(card.valorLimiteUtilizado)
        .multiply(BigDecimal(100))
        .divide(card.valorLimite, 0, RoundingMode.DOWN)
        .toInt()
}

fun View.showHighlighted() {
    scaleX = 1.15f
    scaleY = 1.15f
}

fun View.hideHighlighted() {
    scaleX = 1f
    scaleY = 1f
}

/**
 * Enables or disables this view and, for a group, every view inside it.
 */
fun View.enableViews(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).enableViews(enabled)
    }
}

/**
 * Turns the view half a turn, e.g. an arrow from down to up.
 */
fun View.rotate(duration: Long = 200L) {
    animate().rotationBy(180f).setDuration(duration)
}

/**
 * Grows the view from no height to its measured height. onStart runs before the animation and
 * onEnd after it; the callers set the visibility in them.
 */
fun View.expand(onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    animateHeight(0, measuredHeight, onStart, onEnd, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Shrinks the view from its height to none, then gives it back its wrap-content height.
 */
fun View.collapse(onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
    animateHeight(height, 0, onStart, onEnd, ViewGroup.LayoutParams.WRAP_CONTENT)
}

private fun View.animateHeight(from: Int, to: Int, onStart: (() -> Unit)?, onEnd: (() -> Unit)?, finalHeight: Int) {
    ValueAnimator.ofInt(from, to).apply {
        duration = 200L
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                layoutParams.height = finalHeight
                requestLayout()
                onEnd?.invoke()
            }
        })
    }.start()
}

fun View.setInvoiceBackground(estadoFatura: EstadoFatura?) {
    setBackgroundColor(ContextCompat.getColor(context, when (estadoFatura) {
        EstadoFatura.PAGA, EstadoFatura.PGTO_TOTAL -> R.color.estado_fatura_paga
        EstadoFatura.VENCIDA, EstadoFatura.PGTO_ABAIXO_MIN -> R.color.estado_fatura_vencida
        EstadoFatura.PGTO_PARCIAL -> R.color.orange
        EstadoFatura.ABERTA -> R.color.blue
        else -> R.color.gray
    }))
}

fun ImageView.setInvoiceImage(estadoFatura: EstadoFatura?) {
    setImageResource(when (estadoFatura) {
        EstadoFatura.PAGA, EstadoFatura.PGTO_TOTAL -> R.drawable.ic_check_white_24dp
        EstadoFatura.VENCIDA, EstadoFatura.PGTO_ABAIXO_MIN -> R.drawable.ic_error_white_24dp
        EstadoFatura.PGTO_PARCIAL -> R.drawable.ic_warning_white_24dp
        else -> R.drawable.ic_info_white_24dp
    })
}
