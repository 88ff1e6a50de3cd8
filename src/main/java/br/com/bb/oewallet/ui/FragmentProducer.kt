/*
 * Returns, on every call, the same Fragment instance that was passed to the constructor.
 */
package br.com.bb.oewallet.ui

import androidx.fragment.app.Fragment

class FragmentProducer(
        private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
