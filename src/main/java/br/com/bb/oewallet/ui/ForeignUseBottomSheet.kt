/*
 * Shows a bottom sheet for turning a card's foreign use on or off, built from a Cartao passed
 * under "EXTRA_CARD". isHabilitadoUsoExterior chooses the texts and the switch's starting state.
 * Whether a scheduled enablement with a numeroUnicoHabilitacao exists chooses which of two rows is
 * visible: the one offering to schedule, or the one offering to cancel the schedule. Both switches
 * call the parent's viewModel, but only when the parent is a CardAccountFragment, and then close
 * the sheet 400 ms later. The schedule row closes the sheet at once and asks the parent to open
 * its scheduling screen.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.format.DateTimeFormatter

class ForeignUseBottomSheet : BottomSheetDialogFragment() {

    // region properties

    @Inject
    lateinit var factory: ViewModelFactory

    // endregion

    // region lifecycle callbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_enable_foreign_use, container, false)

    /**
     * By this point the layout is inflated, so the requireView() lookups below find a view. With
     * no arguments, or no card under the key, the layout stays as inflated and no listeners are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {

            val card = it.getParcelable<Cartao>("EXTRA_CARD")
            card?.let{ currentCard ->
                when (currentCard.isHabilitadoUsoExterior) {
                    true -> {
                        // The end date is formatted with DateUtils.DTF_SHORT_DATE. If the date is
                        // null, the null goes into the format string and String formatting prints
                        // it as "null".
                        requireView().findViewById<TextView>(R.id.tv_habilitar_agora).text =
                            getString(
                                R.string.habilitado_ate_x,
                                currentCard.dataFimHabilitacaoUsoExterior?.format(DateUtils.DTF_SHORT_DATE)
                            )
                        requireView().findViewById<TextView>(R.id.tv_descricao_habilitar_agora).text =
                            getString(R.string.selecione_para_desabilitar)
                        requireView().findViewById<TextView>(R.id.tv_habilitar_para_data_futura)
                            .setText(R.string.cancelar_agendamento_habilitacao_uso_exterior)
                        requireView().findViewById<TextView>(R.id.tv_descricao_habilitar_data_futura)
                            .setText(R.string.msg_cancelar_agendamento_habilitacao_uso_exterior)
                        // The switch starts in the card's current state, so a tap moves it toward
                        // the opposite state.
                        requireView().findViewById<Switch>(R.id.sw_habilitar_uso_exterior).isChecked = true
                    }
                    else -> {
                        requireView().findViewById<TextView>(R.id.tv_habilitar_agora)
                            .setText(R.string.desabilitado)
                        requireView().findViewById<TextView>(R.id.tv_descricao_habilitar_agora).text =
                            getString(R.string.selecione_para_habilitar)
                        requireView().findViewById<TextView>(R.id.tv_habilitar_para_data_futura)
                            .setText(R.string.habilitar_para_data_futura)
                        requireView().findViewById<TextView>(R.id.tv_descricao_habilitar_data_futura)
                            .setText(R.string.msg_agendar_habilitacao_uso_exterior)
                        requireView().findViewById<Switch>(R.id.sw_habilitar_uso_exterior).isChecked = false
                    }
                }

                // The listener is a click listener and is attached only after isChecked has been
                // set. Setting the initial state above therefore never fires the toggle.
                requireView().findViewById<Switch>(R.id.sw_habilitar_uso_exterior).setOnClickListener {
                    // Only a CardAccountFragment parent gets the call. Under any other parent the
                    // tap just closes the sheet.
                    when (val parent = parentFragment) {
                        is CardAccountFragment -> {
                            parent.viewModel?.toggleForeignUse()
                        }
                    }
                    // Dismissal runs 400 ms after the toggle call, posted through a Handler on the
                    // calling thread's Looper.
                    android.os.Handler().postDelayed(Runnable { dismiss() }, 400)
                }

                // A null schedule and a schedule with no numeroUnicoHabilitacao are both treated
                // as "nothing scheduled".
                if (currentCard.agendamentoHabilitacaoExterior?.numeroUnicoHabilitacao == null){
                    requireView().findViewById<RelativeLayout>(R.id.view_agendar_habilitacao).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.view_desmarcar_habilitacao).visibility = View.GONE

                    requireView().findViewById<RelativeLayout>(R.id.view_agendar_habilitacao).setOnClickListener {
                        // The sheet is dismissed before the parent is asked to show the scheduling
                        // screen.
                        dismiss()
                        when (val parent = parentFragment) {
                            is CardAccountFragment -> {
                                parent.showScheduleForeingUse()
                            }
                        }
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.view_agendar_habilitacao).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.view_desmarcar_habilitacao).visibility = View.VISIBLE
                    // The pattern gives a zero-padded day and month and a four-digit year.
                    val format = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    // The `!!` relies on this branch: numeroUnicoHabilitacao being non-null
                    // implies agendamentoHabilitacaoExterior is non-null. The formatter throws if
                    // a date lacks day, month or year fields.
                    val dataInicio = format.format(currentCard.agendamentoHabilitacaoExterior!!.dataInicioHabilitacao)
                    val dataFim = format.format(currentCard.agendamentoHabilitacaoExterior!!.dataFimHabilitacao)
                    requireView().findViewById<TextView>(R.id.tv_descricao_desabilitar_data_futura).text =
                        getString(R.string.msg_cancelar_agendamento, dataInicio, dataFim)

                    // This mirrors the foreign-use switch, but cancels the schedule through
                    // disableScheduleForeignUse.
                    requireView().findViewById<Switch>(R.id.sw_desmarcar_habilitacao).setOnClickListener {
                        when (val parent = parentFragment) {
                            is CardAccountFragment -> {
                                parent.viewModel?.disableScheduleForeignUse()
                            }
                        }
                        android.os.Handler().postDelayed(Runnable { dismiss() }, 400)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion
}
