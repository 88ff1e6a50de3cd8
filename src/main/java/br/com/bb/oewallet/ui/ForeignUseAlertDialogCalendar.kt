/*
 * Shows one page of the date picker: a description and a calendar that cannot go below a minimum
 * date, and it records the day the user taps. newInstance packs the description and minimum into
 * the arguments, and onCreate unpacks them. The parent dialog reads and overwrites dataMinima and
 * dataSelecionada directly.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.bb.oewallet.R
import java.util.Calendar
import kotlinx.android.synthetic.main.dialog_scheduling_foreing_use_dates.*
import org.threeten.bp.LocalDate

class ForeignUseAlertDialogCalendar: Fragment() {

    companion object {
        private const val DESCRICAO = "DESCRICAO"
        private const val DATA_MINIMA = "DATA_MINIMA"

        fun newInstance(descricao: String, minDate: LocalDate): ForeignUseAlertDialogCalendar{

            val calendar = ForeignUseAlertDialogCalendar()

            val bundle = Bundle()
            bundle.putString(DESCRICAO, descricao)
            bundle.putSerializable(DATA_MINIMA, minDate)

            calendar.arguments = bundle

            return calendar
        }
    }

    lateinit var descricao: String
    lateinit var dataMinima: LocalDate
    lateinit var dataSelecionada: LocalDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or either key are missing, the lateinit fields stay unset and
        // onActivityCreated throws when it reads them.
        arguments?.let {bundle ->
            bundle.getString(DESCRICAO)?.let {
                descricao = it
            }

            bundle.getSerializable(DATA_MINIMA)?.let{ obj ->
                dataMinima = obj as LocalDate

                // Defaults the choice to the minimum, so pressing OK without tapping a day returns
                // the minimum.
                dataSelecionada = dataMinima
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_scheduling_foreing_use_dates, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tv_descricao_calendario.text = descricao

        cv_data.date = getCalendar(dataMinima)
        cv_data.minDate = getCalendar(dataMinima)

        // The view's month is zero-based, so March arrives as 2 and becomes month 3.
        cv_data.setOnDateChangeListener { _, year, month, dayOfMonth ->
            dataSelecionada = LocalDate.of(year, month + 1, dayOfMonth)
        }

    }

    /**
     * Gives epoch milliseconds at local midnight in the default time zone. clear() drops the
     * current time, and March (monthValue 3) becomes Calendar month 2.
     */
    fun getCalendar(date: LocalDate): Long{

        val calendar = Calendar.getInstance()

        calendar.clear()
        calendar.set(date.year, date.monthValue - 1, date.dayOfMonth)

        return calendar.timeInMillis
    }

}
