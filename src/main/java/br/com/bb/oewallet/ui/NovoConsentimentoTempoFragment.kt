/*
 * Lets the user pick how long a consent lasts: 12 months, 6 months or a custom date. It then
 * pushes the summary screen with the resulting end date. The four response objects travel from
 * newInstance through the arguments bundle, are read back in onCreate and are passed unchanged to
 * NovoConsentimentoResumoFragment. Choosing the custom option opens showDateDialog, whose callback
 * stores an accepted date in periodoPersonalizado and shows it in the text field, and the advance
 * button derives the end date from the checked radio button.
 */
package br.com.bb.oewallet.ui

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toEditable
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import dagger.android.support.DaggerFragment
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Months

class NovoConsentimentoTempoFragment: DaggerFragment() {

    private lateinit var instituicaoResponse: InstituicaoResponse
    private lateinit var dadosResumidosResponse: DadosResumidosResponse
    private lateinit var finalidadeResponse: FinalidadeResponse
    private lateinit var dadosNecessariosResponse: DadosNecessariosResponse
    /**
     * Starts at the fragment's creation time; the dialog replaces only year, month and day, so the
     * time of day stays that of creation. It is the value sent when neither fixed option is
     * checked.
     */
    private var periodoPersonalizado: DateTime = DateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built with newInstance: a missing key makes the !! throw, and a
        // null bundle leaves the lateinit fields unset until they are read in the advance click.
        arguments?.let {
            instituicaoResponse = it.getParcelable<InstituicaoResponse>("INSTITUICAO")!!
            dadosResumidosResponse = it.getParcelable<DadosResumidosResponse>("DADOS_RESUMIDOS")!!
            finalidadeResponse = it.getParcelable<FinalidadeResponse>("FINALIDADE")!!
            dadosNecessariosResponse = it.getParcelable<DadosNecessariosResponse>("DADOS_NECESSARIOS")!!
        }
    }

    companion object {
        fun newInstance(
            instituicaoResponse: InstituicaoResponse,
            dadosResumidosResponse: DadosResumidosResponse,
            finalidadeResponse: FinalidadeResponse,
            dadosNecessariosResponse: DadosNecessariosResponse
        ) = NovoConsentimentoTempoFragment().apply {
            arguments = Bundle().apply {
                putParcelable("INSTITUICAO", instituicaoResponse)
                putParcelable("DADOS_RESUMIDOS", dadosResumidosResponse)
                putParcelable("FINALIDADE", finalidadeResponse)
                putParcelable("DADOS_NECESSARIOS", dadosNecessariosResponse)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_novo_consentimento_tempo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleRadioGroup()

        requireView().findViewById<LinearLayout>(R.id.btnTempoAvancar).setOnClickListener {

            val rbPersonalizado = requireView().findViewById<RadioButton>(R.id.rbPersonalizado)

            // The field is filled only after the dialog's 6 to 12 month check, so a blank field
            // with the custom option checked means no valid date yet, and navigation stops here.
            if (rbPersonalizado.isChecked) {
                val edtDataPersonalizado = requireView().findViewById<EditText>(R.id.edtDataPersonalizada)
                if (edtDataPersonalizado.text.toString().isBlank()) {
                    Toast.makeText(requireContext(), "Selecione uma data entre 6 e 12 meses", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
            }

            startNovoConsentimentoResumoFragment(
                instituicaoResponse,
                dadosResumidosResponse,
                finalidadeResponse,
                dadosNecessariosResponse,
                when {
                    // Fixed periods are counted from the click, e.g. 6 months from 31 Aug gives 28
                    // Feb, because Joda clamps to the month's last day.
                    requireView().findViewById<RadioButton>(R.id.rb12Meses).isChecked -> DateTime().plusYears(1)
                    requireView().findViewById<RadioButton>(R.id.rb6Meses).isChecked -> DateTime().plusMonths(6)
                    else -> this.periodoPersonalizado
                })

        }
    }

    private fun startNovoConsentimentoResumoFragment(
        instituicaoResponse: InstituicaoResponse,
        dadosResumidosResponse: DadosResumidosResponse,
        finalidadeResponse: FinalidadeResponse,
        dadosNecessariosResponse: DadosNecessariosResponse,
        periodoConsentimento: DateTime
    ) {
        val fragment = NovoConsentimentoResumoFragment.newInstance(
            instituicaoResponse,
            dadosResumidosResponse,
            finalidadeResponse,
            dadosNecessariosResponse,
            periodoConsentimento
        )
        // add rather than replace keeps this fragment under the summary, and the back stack entry
        // lets the back key pop the summary and return here.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            add(R.id.fragmentNovoConsentimentoContainer, fragment, fragment.javaClass.name)
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }

    private fun handleRadioGroup() {
        requireView().findViewById<RadioButton>(R.id.rb12Meses).setOnClickListener {
            (it as RadioButton).setTypeface(null, Typeface.BOLD)
            requireView().findViewById<RadioButton>(R.id.rb6Meses).setTypeface(null, Typeface.NORMAL)
            requireView().findViewById<RadioButton>(R.id.rbPersonalizado).setTypeface(null, Typeface.NORMAL)
            // The custom date is cleared, but periodoPersonalizado keeps its last value; the
            // advance button only sends it when the custom option is checked and the field is
            // filled.
            requireView().findViewById<EditText>(R.id.edtDataPersonalizada).setText("".toEditable())
        }

        requireView().findViewById<RadioButton>(R.id.rb6Meses).setOnClickListener {
            (it as RadioButton).setTypeface(null, Typeface.BOLD)
            requireView().findViewById<RadioButton>(R.id.rb12Meses).setTypeface(null, Typeface.NORMAL)
            requireView().findViewById<RadioButton>(R.id.rbPersonalizado).setTypeface(null, Typeface.NORMAL)
            requireView().findViewById<EditText>(R.id.edtDataPersonalizada).setText("".toEditable())
        }

        requireView().findViewById<RadioButton>(R.id.rbPersonalizado).setOnClickListener {
            (it as RadioButton).setTypeface(null, Typeface.BOLD)
            requireView().findViewById<RadioButton>(R.id.rb12Meses).setTypeface(null, Typeface.NORMAL)
            requireView().findViewById<RadioButton>(R.id.rb6Meses).setTypeface(null, Typeface.NORMAL)
            showDateDialog()
        }

        requireView().findViewById<EditText>(R.id.edtDataPersonalizada).setOnClickListener {
            // Tapping the field checks the custom option, restyles the buttons and opens the
            // dialog.
            requireView().findViewById<RadioButton>(R.id.rbPersonalizado).performClick()
        }
    }

    private fun showDateDialog() {
        val horaAtual = DateTime()
        // DatePicker months start at zero, hence monthOfYear - 1 here and mes+1 in the callback.
        // monthsBetween counts whole months from today: from 15 Jan, 14 Jul gives 5 (rejected), 15
        // Jul gives 6, 16 Jan of the next year gives 12 (both accepted), and 15 Feb of the next
        // year gives 13 (rejected).
        DatePickerDialog(
            requireContext(),
            { _, ano, mes, dia ->
                val mesesRestantes = Months.monthsBetween(LocalDate(horaAtual.year, horaAtual.monthOfYear, horaAtual.dayOfMonth), LocalDate(ano, mes+1, dia))
                if(mesesRestantes.months >= 6 && mesesRestantes.months <= 12) {
                    periodoPersonalizado = periodoPersonalizado.withDate(ano, mes+1, dia)
                    requireView().findViewById<EditText>(R.id.edtDataPersonalizada).setText(SimpleDateFormat("dd/MM/yyyy").format(periodoPersonalizado.toDate()).toEditable())
                } else {
                    // A rejected date leaves periodoPersonalizado and the field unchanged.
                    Toast.makeText(requireContext(), "Selecione uma data entre 6 e 12 meses", Toast.LENGTH_LONG).show()
                }
            },
            horaAtual.year,
            horaAtual.monthOfYear - 1,
            horaAtual.dayOfMonth
        ).apply {
            // Back key and outside taps don't dismiss it, and minDate stops past days being
            // chosen.
            setCancelable(false)
            datePicker.minDate = System.currentTimeMillis()
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
