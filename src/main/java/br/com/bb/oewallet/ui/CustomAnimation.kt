/*
 * Holds a pair of enter and exit animation resource ids; the annotations accept anim, animator or
 * any resource.
 */
package br.com.bb.oewallet.ui

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.AnyRes

class CustomAnimation(
        @AnimRes @AnimatorRes @AnyRes val enter: Int,
        @AnimRes @AnimatorRes @AnyRes val exit: Int
)
