/*
 * Supplies the two consent tabs of a pager: position 0 builds a ConsentimentoRecebidoFragment
 * titled Recebidos, position 1 a ConsentimentoTransmitidoFragment titled Transmitidos, and the
 * page count is whatever totalTabs the caller passes in.
 */
package br.com.bb.oewallet.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import br.com.bb.oewallet.ui.ConsentimentoRecebidoFragment
import br.com.bb.oewallet.ui.ConsentimentoTransmitidoFragment

class GerenciamentoTabAdapter(context: Context, fm: FragmentManager, private var totalTabs: Int) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ConsentimentoRecebidoFragment()
            }
            1 -> {
                ConsentimentoTransmitidoFragment()
            }
            else -> getItem(position)
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

    /**
     * Any position other than 0, not only 1, gets the Transmitidos title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Recebidos"
            else -> "Transmitidos"
        }
    }
}
