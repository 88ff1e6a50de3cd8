/*
 * Runs a two-page date picker inside a dialog: a ViewPager holds two ForeignUseAlertDialogCalendar
 * pages, one for the start date and one for the end date, and each page keeps its own choice in
 * dataSelecionada. When the end page is selected, the dialog reads the start page's choice and
 * raises the end page's minimum to the day after it. OK on the end page puts both dates into an
 * Intent and passes it to the target fragment's onActivityResult with RESULT_OK.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.bb.oewallet.R
import java.util.ArrayList
import kotlinx.android.synthetic.main.dialog_scheduling_foreing_use.*
import kotlinx.android.synthetic.main.dialog_scheduling_foreing_use_dates.*
import org.threeten.bp.LocalDate

class ForeignUseAlertDialog: DialogFragment() {

    companion object{
        val TAG = "FOREIGN_USE_ALERT"
        /**
         * Extra keys for the two LocalDate values, which are put in as Serializable, so the
         * receiver reads them back as Serializable.
         */
        val EXTRA_DATA_INICIAL = "DATA_INICIAL"
        val EXTRA_DATA_FINAL = "DATA_FINAL"

        fun newInstance() = ForeignUseAlertDialog()
    }

    /**
     * Set only in the OK handler, just before the result is sent; reading either field earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dataInicial: LocalDate
    lateinit var dataFinal: LocalDate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_scheduling_foreing_use, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The start date can be no earlier than tomorrow and the end date no earlier than the day
        // after. If today is the 10th, the minimums are the 11th and the 12th. Once the end page
        // shows, its minimum is the day after the start date the user picked.
        val calendarInicial = ForeignUseAlertDialogCalendar.newInstance(
            getString(R.string.selecione_data_inicial_uso_exterior),
            LocalDate.now().plusDays(1))

        val calendarFinal = ForeignUseAlertDialogCalendar.newInstance(
            getString(R.string.selecione_data_final_uso_exterior),
            LocalDate.now().plusDays(2))

        // Uses the child fragment manager because the pages live inside this dialog's own view.
        val dialogAdapter = DialogAdapter(childFragmentManager)
        dialogAdapter.add(calendarInicial)
        dialogAdapter.add(calendarFinal)

        view_pager.adapter = dialogAdapter

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                if (position > 0){
                    btn_voltar.visibility = View.VISIBLE
                    // instantiateItem returns the page the pager already holds at that position,
                    // so this reads the start page's current choice. Example: a start date of the
                    // 20th with the end date still on the 12th gives a minimum of the 21st and
                    // moves the end date to the 21st, while an end date of the 25th is kept.
                    // Inside with, cv_data is the end page's calendar view.
                    val inicio = (dialogAdapter.instantiateItem(view_pager, 0) as ForeignUseAlertDialogCalendar).dataSelecionada
                    with(dialogAdapter.instantiateItem(view_pager, 1) as ForeignUseAlertDialogCalendar) {
                        dataMinima = inicio.plusDays(1)
                        if (dataSelecionada.isBefore(dataMinima)) dataSelecionada = dataMinima
                        cv_data.minDate = getCalendar(dataMinima)
                        cv_data.date = getCalendar(dataSelecionada)
                    }
                }else{
                    // The first page has no page before it, so the back button is hidden but still
                    // takes up its space.
                    btn_voltar.visibility = View.INVISIBLE
                }
            }

        })

        btn_voltar.setOnClickListener {
            view_pager.currentItem = view_pager.currentItem - 1
        }

        // On the first page advances to the final date; on the last page returns both dates to the target fragment
        btn_ok.setOnClickListener {

            // With two pages, any position above zero is the end page.
            if (view_pager.currentItem > 0){

                // Reads the calendars the pager currently holds, so each value is
                // whatever that page last stored.
                dataInicial = (dialogAdapter.instantiateItem(view_pager, 0) as ForeignUseAlertDialogCalendar).dataSelecionada
                dataFinal = (dialogAdapter.instantiateItem(view_pager, 1) as ForeignUseAlertDialogCalendar).dataSelecionada

                val intent = Intent()
                intent.putExtra(EXTRA_DATA_INICIAL, dataInicial)
                intent.putExtra(EXTRA_DATA_FINAL, dataFinal)

                // If no target fragment is set, no result is delivered, but the dialog still
                // closes.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

                dismiss()
            }else{
                view_pager.currentItem = view_pager.currentItem + 1
            }
        }

        btn_cancelar.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the page fragments in the order they were added; only the visible page is resumed.
     */
    inner class DialogAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val list: MutableList<Fragment> = ArrayList()

        fun add(fragment: Fragment) {
            list.add(fragment)
        }

        override fun getItem(position: Int) = list[position]

        override fun getCount() = list.size

    }


}
