/*
 * Shows a dialog where the user picks a recurrence type and, for weekly or monthly recurrence, a
 * day, then reports the choice to the target fragment through onActivityResult with request code
 * 18. newInstance stores the starting type and day in the arguments. onCreateDialog builds both
 * spinners; choosing a period swaps the day spinner's adapter. onStart restores the saved choices
 * and sets the day only after a 100 ms delay, once the period listener has installed the day
 * adapter. Monthly days are 1-based and weekly days 0-based, so the monthly spinner index is
 * shifted by one in both directions.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

class RecurrencyDialog : DaggerDialogFragment() {

    /**
     * Null when there are no arguments or the stored value is not a TipoRecorrencia.
     */
    private val type by lazy { arguments?.getSerializable("EXTRA_RECURRENCY_TYPE") as? TipoRecorrencia }
    /**
     * newInstance always writes this int, defaulting to 0, so it is non-null whenever arguments
     * exist.
     */
    private val day by lazy { arguments?.getInt("EXTRA_RECURRENCY_DAY") }
    /**
     * Assigned only when OK is pressed with a weekly or monthly period; for other periods it is
     * sent as whatever it already held.
     */
    private var idDia: Int? = null
    var idType: String? = null

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var spPeriod: Spinner
    lateinit var spDay: Spinner

    override fun onCreateDialog(bundle: Bundle?): Dialog {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recurrency, null)
        val viewDay: View = view.findViewById(R.id.day)
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        spDay = view.findViewById(R.id.sp_dia)
        spPeriod = view.findViewById(R.id.sp_periodicidade)

        // Lists every TipoRecorrencia in declaration order, so a spinner position equals the enum
        // ordinal, which onStart relies on.
        spPeriod.adapter = object : ArrayAdapter<TipoRecorrencia>(requireContext(), R.layout.simple_spinner_item_bold, TipoRecorrencia.values()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = buildView(position, convertView, parent)
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = buildView(position, convertView, parent)

            // Reuses convertView when given, so gravity is only applied on fresh inflation; the
            // text comes from the item's string resource and the tag holds the enum name.
            private fun buildView(position: Int, convertView: View?, parent: ViewGroup): TextView {
                val item = getItem(position)
                return when (convertView) {
                    null -> {
                        val textView = (LayoutInflater.from(context).inflate(R.layout.simple_spinner_item_bold, parent, false) as TextView)
                            .apply {
                                this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                text = item?.let { context.getString(item.text) }
                                tag = item?.name
                            }
                        textView
                    }
                    else -> (convertView as TextView).apply {
                        text = item?.let { context.getString(item.text) }
                        tag = item?.name
                    }
                }
            }
        }


        spPeriod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = spPeriod.adapter.getItem(position) as? TipoRecorrencia
                item?.run {
                    // Updated on every selection, not only on confirmation.
                    idType = this.codigo.toString()

                    when (this) {
                        TipoRecorrencia.NENHUMA -> {
                            // The day row is hidden, but spDay keeps whatever adapter it had last.
                            viewDay.visibility = View.GONE

                        }
                        TipoRecorrencia.DIARIA -> {
                            viewDay.visibility = View.GONE

                        }
                        TipoRecorrencia.SEMANAL -> {
                            viewDay.visibility = View.VISIBLE
                            tvDay.setText(R.string.dia_da_semana)
                            // The spinner position is the index into WEEK_DAYS, which the OK
                            // handler returns as the weekly day id.
                            spDay.adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item_bold, DateUtils.WEEK_DAYS.map { it.capitalize() })
                        }
                        TipoRecorrencia.MENSAL -> {
                            viewDay.visibility = View.VISIBLE
                            tvDay.setText(R.string.dia_do_mes)
                            // Position 0 shows the first entry of DAYS_OF_MONTH; the OK handler
                            // adds one to the position to get the day.
                            spDay.adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item_bold, DateUtils.DAYS_OF_MONTH.map { it.toString() })
                        }
                        else -> {
                        }
                    }
                }
            }
        }


        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setView(view)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->

                    val selected = spPeriod.selectedItem as? TipoRecorrencia
                    when (selected) {
                        TipoRecorrencia.SEMANAL -> {
                            // Weekly day ids are 0-based: the third week day gives idDia 2.
                            idDia = spDay.selectedItemPosition
                        }
                        TipoRecorrencia.MENSAL -> {
                            // Monthly ids are 1-based: position 14 gives idDia 15.
                            idDia = spDay.selectedItemPosition + 1
                        }
                        else -> {}
                    }

                    idType = selected!!.codigo.toString()

                    // EXTRA_DAY is the display text of the day spinner; it is null when the
                    // spinner has no adapter, and for NENHUMA or DIARIA it may still hold a value
                    // left by an earlier weekly or monthly choice.
                    targetFragment?.onActivityResult(
                            18,
                            Activity.RESULT_OK,
                            Intent()
                                    .putExtra("EXTRA_TYPE", selected)
                                    .putExtra("EXTRA_DAY", spDay.selectedItem as String?)
                                    .putExtra("EXTRA_RECURRENCY_DAY_ID", idDia)
                                    .putExtra("EXTRA_RECURRENCY_TYPE_ID", idType))
                    dialog.dismiss()
                }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setTitle(R.string.recorrencia)

        val dialog: Dialog = builder.create()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        type?.run {
            // Selecting by ordinal fires onItemSelected, which installs the matching day adapter
            // before the delayed block runs.
            spPeriod.setSelection(this.ordinal)
        }
        // Delayed so the day spinner has its adapter set by the period selection first
        Handler().postDelayed({
            day?.let {
                // Reverses the OK mapping: a stored monthly day 15 selects position 14, while a
                // weekly id is used as the position directly.
                if (type == TipoRecorrencia.MENSAL)
                    spDay.setSelection(it - 1)
                else
                    spDay.setSelection(it)
            }
        }, 100)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        fun newInstance(type: TipoRecorrencia?, day: Int?) = RecurrencyDialog().apply {
            arguments = Bundle().apply {
                // A null type falls back to NENHUMA and a null day falls back to 0, so both keys
                // are always present.
                putSerializable("EXTRA_RECURRENCY_TYPE", type
                        ?: TipoRecorrencia.NENHUMA)
                putInt("EXTRA_RECURRENCY_DAY", day
                        ?: 0)
            }
        }
    }

}
