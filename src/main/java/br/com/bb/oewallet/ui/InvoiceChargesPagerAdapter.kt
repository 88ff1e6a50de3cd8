/*
 * Supplies the two tab pages for the charges screen from one response. Position 0 builds a
 * fragment for the current invoice's charges. Any other position builds one for the next invoice's
 * charges. Titles come from string resources in the same order.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaEncargosFinanceirosFatura

class InvoiceChargesPagerAdapter(
    private val context: Context,
    private val encargos: RespostaEncargosFinanceirosFatura,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): InvoiceChargesFragment {
        return when (position) {
            0 -> InvoiceChargesFragment.newInstance(encargos.encargosFaturaAtual)
            else -> InvoiceChargesFragment.newInstance(encargos.encargosProximaFatura)
        }
    }

    /**
     * The count is fixed at 2, so the else branches only ever serve position 1.
     */
    override fun getCount() = 2
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> this.context.getString(R.string.fatura_atual)
            else -> this.context.getString(R.string.proxima_fatura)
        }
    }
}
