/*
 * Shows a card-limit adjustment screen that observes LimitsViewModel LiveData and fills either an
 * editable slider layout or a read-only progress-bar layout. onViewCreated wires the listeners,
 * subscribes the observers and then requests the limits; onStart calls getMci_2 on every start. A
 * new limit can be picked with the slider or the text field, and both write back through
 * selectedValue. The Advance button checks the value, then picks one of three follow-up fragments
 * from flags in the loaded limit. Load errors open a blocking retry dialog, while invalid input
 * shows a snackbar.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.ui.component.MoneyTextWatcher
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.LimitsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import android.os.Build

import java.math.BigDecimal

import javax.inject.Inject

class LimitsFragment : BaseFragment() {
    @Inject
    lateinit var factory : ViewModelFactory
    /**
     * Resolved lazily on first access, so factory must already be injected by the time
     * onViewCreated first touches viewModel.
     */
    private val viewModel: LimitsViewModel by viewModels { factory }
    private lateinit var limitsActivity: LimitsActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // The cast throws if the host is not a LimitsActivity; the reference is kept for
        // replaceFragment and as the dialog context in setupListeners.
        limitsActivity = activity as LimitsActivity
        return inflater.inflate(R.layout.fragment_limits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupListeners and subscribe both use requireView, which works here because onCreateView
        // has already returned the inflated view.
        setupListeners()
        subscribe()
        viewModel.getLimits()
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
    // Runs on every start, not only the first, so coming back to this fragment repeats the
    // request.
    viewModel.getMci_2()
    }

    override fun getTitle() = getString(R.string.ajuste_limite)
    override fun getIcon() = 0
    override fun getFragmentTag() = "change_limit"

    private fun subscribe() {

        // The screen report takes the current deviceNickname value, which may still be null if it
        // has not been loaded yet.
        viewModel.mci.observe(viewLifecycleOwner, Observer { it ->
            sendScreenToPiwik(getFragmentPath(), getTitle(), it, viewModel.deviceNickname.value)
        })

        viewModel.viewFlipperChild.observe(viewLifecycleOwner, Observer {
            val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.vwf_limits)
            // Skips the assignment when LiveData redelivers the same index, for example after the
            // view is recreated.
            if (viewFlipper.displayedChild != it) {
                viewFlipper.displayedChild = it
            }
        })

        // Despite the name, this shows a non-cancelable dialog, so the user must choose: retry
        // calls getLimits again, and cancel finishes the whole activity. The analytics event uses
        // it.msg, while the dialog uses it.message and falls back to the generic error text.
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            sendEventToPiwik(
                "Erro",
                it.msg,
                viewModel.url.value,
                viewModel.mci.value,
                viewModel.deviceNickname.value
            )
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            alertDialog.setTitle(R.string.erro)
            alertDialog.setMessage(it.message ?: getString(R.string.erro))
            alertDialog.setPositiveButton(R.string.tentar_novamente) { _, _ ->
                viewModel.getLimits()
            }
            alertDialog.setNegativeButton(R.string.cancelar) { _, _ ->
                requireActivity().finish()
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
        })

        // Rejected input is replaced by the last accepted selectedValue before the snackbar
        // appears; SnackbarUtil.make can return null, so show is a safe call.
        viewModel.errorValue.observe(viewLifecycleOwner, Observer {
            val editText = requireView().findViewById<EditText>(R.id.et_limite_selecionado)
            editText.setText(viewModel.selectedValue.value?.toMoney(false))
            val snackbar = SnackbarUtil.make(requireView(), it)
            snackbar?.show()
        })

        viewModel.limit.observe(viewLifecycleOwner, Observer {
            // The slider layout is used only when the float bounds differ. For example, min 500
            // and max 500 take the read-only branch instead, because a slider cannot span an empty
            // range.
            if (hasSliderShow(viewModel.minValue.toFloat(), viewModel.maxValue.toFloat())) {
                requireView().findViewById<ProgressBar>(R.id.pb_limite_cartao_gestao).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_minimo_pb).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_maximo_pb).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_limite_indisponivel_label).visibility =
                    View.GONE

                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_minimo).text =
                    viewModel.minValue.toMoney()
                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_maximo).text =
                    viewModel.maxValue.toMoney()
                requireView().findViewById<AppCompatTextView>(R.id.tv_limite_atual).text =
                    viewModel.contratedValue.toMoney()
                requireView().findViewById<AppCompatTextView>(R.id.tv_limite_utilizado).text =
                    viewModel.usedValue.toMoney()

                // selectedValue must stay inside these bounds, because its observer writes it
                // straight into the slider.
                requireView().findViewById<Slider>(R.id.slider_limit).valueFrom =
                    viewModel.minValue.toFloat()
                requireView().findViewById<Slider>(R.id.slider_limit).valueTo =
                    viewModel.maxValue.toFloat()
            } else {
                requireView().findViewById<Slider>(R.id.slider_limit).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_minimo).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_maximo).visibility =
                    View.GONE
                requireView().findViewById<TextInputLayout>(R.id.til_limite_selecionado).visibility =
                    View.GONE
                requireView().findViewById<TextInputEditText>(R.id.et_limite_selecionado).visibility =
                    View.GONE

                // The bar stays visible only on API 23 or later and when minValue is strictly
                // below maxValue.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || viewModel.minValue.compareTo(viewModel.maxValue) >= 0)
                    requireView().findViewById<ProgressBar>(R.id.pb_limite_cartao_gestao).visibility =
                        View.GONE

                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_minimo_pb).text =
                    viewModel.minValue.toMoney()

                requireView().findViewById<AppCompatTextView>(R.id.tv_valor_maximo_pb).text =
                    viewModel.maxValue.toMoney()
                requireView().findViewById<AppCompatTextView>(R.id.tv_limite_atual).text =
                    viewModel.contratedValue.toMoney()
                requireView().findViewById<AppCompatTextView>(R.id.tv_limite_utilizado).text =
                    viewModel.usedValue.toMoney()

                // max and progress get the same value, so the bar is drawn full; toInt drops any
                // fraction, so 1500.75 becomes 1500.
                requireView().findViewById<ProgressBar>(R.id.pb_limite_cartao_gestao).max =
                    viewModel.maxValue.toInt()
                requireView().findViewById<ProgressBar>(R.id.pb_limite_cartao_gestao).progress =
                    viewModel.maxValue.toInt()
            }

            // Matches the exact string "S". The texts are only overwritten here, never reset, so
            // later emissions with another flag keep the extrapolated messages.
            if (it.valoresCreditoDinamico.indicadorCartaoAcimaLimite == "S") {
                requireView().findViewById<AppCompatTextView>(R.id.tv_question).text =
                    getString(R.string.mensagem_limite_extrapolado)
                requireView().findViewById<AppCompatTextView>(R.id.tv_alerta).text =
                    getString(R.string.alerta_limite_extrapolado)
            }
        })

        // Pushes the selection into the field, the totals and the slider. Setting slider.value in
        // code fires its listener with touch false, so it does not loop back into selectedValue.
        viewModel.selectedValue.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextInputEditText>(R.id.et_limite_selecionado)
                .setText(it.toMoney(false))
            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_total).text = it.toMoney()
            requireView().findViewById<AppCompatTextView>(R.id.tv_limite_disponivel).text =
                viewModel.availableValue.toMoney()

            requireView().findViewById<Slider>(R.id.slider_limit).value = it.toFloat()
        })
    }

    private fun setupListeners() {
        val textField = requireView().findViewById<TextInputEditText>(R.id.et_limite_selecionado)
        // The watcher is attached before any listener is registered, so it sees every later
        // setText, including those made by the observers.
        textField.addTextChangedListener(MoneyTextWatcher(textField))
        requireView().findViewById<TextInputEditText>(R.id.et_limite_selecionado)
            .setOnEditorActionListener { v, actionId, _ ->
                var ret = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true consumes Done and keeps the keyboard open when checkValue
                    // rejects the text; a valid value returns false, so TextView's default Done
                    // handling runs.
                    ret = !viewModel.checkValue(v.text.toString())
                }
                ret
            }
        requireView().findViewById<MaterialButton>(R.id.btn_avancar).setOnClickListener {
            val textField = requireView().findViewById<TextInputEditText>(R.id.et_limite_selecionado)
            if (viewModel.checkValue(textField.text.toString())) {
                // verifyChangeLimite decides whether the value differs enough to continue; if not,
                // a plain informational dialog is shown instead.
                if (viewModel.verifyChangeLimite()) {
                    val resposta = viewModel.limit.value
                    // If automatic increase is on and emergency analysis is on, this goes to
                    // submission with both flags true. If automatic increase is on but emergency
                    // analysis is off, it goes to the emergency fragment. Otherwise it goes to the
                    // auto fragment, which can also receive a null resposta.
                    limitsActivity.replaceFragment(
                        if (resposta?.statusAumentoAutomaticoLimite == true) {
                            if (resposta.statusAnaliseEmergencial) {
                                LimitsChangeSubmissionFragment.newInstance(
                                    resposta,
                                    viewModel.selectedValue.value,
                                    true,
                                    true
                                )
                            } else {
                                LimitsEmergencyFragment.newInstance(
                                    resposta,
                                    viewModel.selectedValue.value,
                                    true
                                )
                            }
                        } else {
                            LimitsAutoFragment.newInstance(
                                resposta,
                                viewModel.selectedValue.value
                            )
                        }
                    )
                } else {
                    val alertDialog = AlertDialog.Builder(limitsActivity, R.style.AlertDialog)
                    alertDialog.setTitle(R.string.valor_nao_alterado)
                    alertDialog.setMessage(R.string.message_valor_nao_alterado)
                    alertDialog.setPositiveButton(R.string.fechar, null)
                    alertDialog.show()
                }
            }
        }

        // Only user touches update selectedValue. BigDecimal is built from the float's text, so
        // 1500.5f becomes exactly 1500.5 rather than the float's binary expansion.
        requireView().findViewById<Slider>(R.id.slider_limit).addOnChangeListener(Slider.OnChangeListener { _, value, touch ->
            if (touch) viewModel.selectedValue.value = BigDecimal(value.toString())
        })
    }

    private fun hasSliderShow(_minValue: Float, _maxValue:Float):Boolean {
        // Exact float equality, so bounds that differ only beyond float precision count as equal.
        return _minValue != _maxValue
    }

}
