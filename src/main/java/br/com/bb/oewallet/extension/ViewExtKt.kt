package br.com.bb.oewallet.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.LinearInterpolator

private val interpolator = LinearInterpolator()

fun View.show(duration: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    animate().apply {
        alpha(1f)
        setDuration(duration)
        // A listener is set only when a callback is given; onAnimationEnd also fires if the
        // animation is cancelled.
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
