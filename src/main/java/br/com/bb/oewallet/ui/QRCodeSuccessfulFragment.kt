/*
 * Plays a success animation and closes the host activity 1.5 seconds after the animation ends. The
 * end listener is attached before playAnimation starts, so the end event cannot be missed.
 */
package br.com.bb.oewallet.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R

import com.airbnb.lottie.LottieAnimationView

import java.util.Timer
import java.util.TimerTask

class QRCodeSuccessfulFragment : Fragment() {

    companion object {
        fun newInstante() = QRCodeSuccessfulFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_qrcode_successful, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<LottieAnimationView>(R.id.success_animation)
            .addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    // Close the screen shortly after the success animation finishes
                    Timer("Pagamento Realizado", false).schedule(object : TimerTask() {
                        override fun run() {
                            activity?.run { runOnUiThread { finish() } }
                        }
                    }, 1500L)
                }

                // Cancel, repeat and start are ignored, so only a normal end closes the screen.
                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
        requireView().findViewById<LottieAnimationView>(R.id.success_animation).playAnimation()
    }
}
