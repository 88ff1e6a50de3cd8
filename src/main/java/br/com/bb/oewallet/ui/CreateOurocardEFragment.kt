/*
 * Hosts the form that creates or edits a virtual card, configured by the arguments that
 * newInstance stores and the lazy properties read back. Clicks and switches write into the
 * activity-scoped view model, and subscribe observes its LiveData to redraw labels, switches,
 * loading state and snackbars. The limit, purchase-count and recurrence dialogs target this
 * fragment with request codes 15, 16 and 18, and onActivityResult pushes their results back into
 * the view model. When the view model reports success, the activity finishes with RESULT_OK and
 * the returned card under "EXTRA_CARD_RESULT".
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.CustomizableLimit
import br.com.bb.oewallet.entity.LimitType
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.extension.DateUtils.WEEK_DAYS
import br.com.bb.oewallet.extension.enableViews
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import java.math.BigDecimal
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_create_ourocard_e.*

import org.threeten.bp.LocalDate

import timber.log.Timber

class CreateOurocardEFragment : BaseFragment() {

    override fun getFragmentTag() = ""
    override fun getIcon() = 0

    /**
     * Reads the host activity's action bar title; if the host is not CreateOurocardEActivity the
     * cast throws and an empty string is returned, and a missing action bar yields the text "null"
     * from toString on a null title.
     */
    override fun getTitle(): String {
        return try {
            (requireActivity() as CreateOurocardEActivity).supportActionBar?.title.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so state survives across fragments of that activity; factory must be
     * injected before the first access in setupViews.
     */
    private val viewModel: CreateOurocardEViewModel by activityViewModels { factory }

    private val cardAccount by lazy { arguments?.getParcelable<ContaCartao>(EXTRA_CARD_ACCOUNT) }
    /**
     * Only an exact match with the CREATE enum name selects CREATE; a missing or unknown string
     * falls through to EDIT.
     */
    private val mode by lazy {
        val modeName = arguments?.getString(EXTRA_MODE)
        if (modeName == CreateOurocardEViewModel.Mode.CREATE.name) {
            CreateOurocardEViewModel.Mode.CREATE
        } else {
            CreateOurocardEViewModel.Mode.EDIT
        }
    }
    /**
     * Null in create mode, since newInstance accepts a null card.
     */
    private val card by lazy { arguments?.getParcelable<Cartao>(EXTRA_CARD) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_ourocard_e, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views get their listeners here, before subscribe runs in onActivityCreated, so observers
        // always find the inflated widgets.
        setupViews(mode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe(mode)
    }

    private fun setupViews(mode: CreateOurocardEViewModel.Mode) {

        when (mode) {
            CreateOurocardEViewModel.Mode.CREATE -> {
                btn_criar.setText(R.string.criar_cartao_virtual)
            }
            CreateOurocardEViewModel.Mode.EDIT -> {
                btn_criar.setText(R.string.alterar_cartao_virtual)
            }
        }

        // The name is copied from the text field only on click, not per keystroke, so createOrEdit
        // always sees the field's current text.
        btn_criar.setOnClickListener {
            viewModel.cardName.value = et_nome.text.toString()
            viewModel.createOrEdit()
        }

        sw_ativo.setOnCheckedChangeListener { _, isChecked ->
            viewModel.activeCard.value = isChecked
        }
        sw_bloquear_apos_primeira_compra.setOnCheckedChangeListener { _, isChecked ->
            viewModel.lockOnFirstPurchase.value = isChecked
        }

        // Opens the same recurrence dialog as view_recorrencia below, with the same request code
        // 18, seeded with the current type and day.
        tv_recorrencia.setOnClickListener {
            val dialog = RecurrencyDialog.newInstance(viewModel.recurrencyType.value, viewModel.recurrencyDay.value)
            dialog.setTargetFragment(this, 18)
            dialog.show(requireFragmentManager(), "RecurrencyDialog")
        }

        // Valor inicial com o máximo possível
        val vlcDefault: String? = cardAccount?.limites?.valorLimiteMaximo.toString()

        // Both labels start at the account's maximum limit until the cardLimit and
        // transactionValueLimit observers replace them.
        tv_limite_cartao.text = vlcDefault
        tv_valor_maximo_compra.text = vlcDefault

        view_vencimento.setOnClickListener {
            // DatePicker months are zero-based while LocalDate months are one-based: picking March
            // delivers month 2, stored as LocalDate month 3.
            val mListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                viewModel.dueDate.value = LocalDate.of(year, month + 1, dayOfMonth)
            }

            val minDate = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(requireContext(), mListener, minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH))
            val datePicker = datePickerDialog.datePicker
            // The minimum sits one second before now, so today stays selectable while earlier days
            // are disabled.
            datePicker.minDate = System.currentTimeMillis() - 1000

            datePickerDialog.show()
        }

        sp_limite.setOnClickListener {
            viewModel.openCardLimit()
        }

        view_valor_max_compra.setOnClickListener {
            viewModel.openPurchaseLimit()
        }

        view_qtd_max_compras.setOnClickListener {
            val dialog = TransactionAmountDialog.newInstance(viewModel.transactionAmount.value)
            dialog.setTargetFragment(this, 16)
            dialog.show(requireFragmentManager(), "TransactionAmountDialog")
        }

        view_recorrencia.setOnClickListener {
            val dialog = RecurrencyDialog.newInstance(viewModel.recurrencyType.value, viewModel.recurrencyDay.value)
            dialog.setTargetFragment(this, 18)
            dialog.show(requireFragmentManager(), "RecurrencyDialog")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe(mode: CreateOurocardEViewModel.Mode) {
        // The account goes to the view model before enableEditMode, so edit mode is set up with
        // the account already known.
        cardAccount?.let {
            viewModel.setCardAccount(it)
        }

        if (mode == CreateOurocardEViewModel.Mode.EDIT) {
            viewModel.enableEditMode(card)
        }

        viewModel.cardName.observe(this) {
            et_nome.setText(it)
        }

        viewModel.lockOnFirstPurchase.observe(this) {
            sw_bloquear_apos_primeira_compra.isChecked = it
        }

        viewModel.activeCard.observe(this) {
            sw_ativo.isChecked = it
        }

        // The label changes only when the account's valorLimite is at least the new limit: with
        // valorLimite 500, a limit of 700 leaves the previous text. The non-null assertion throws
        // if the account argument is absent.
        viewModel.cardLimit.observe(this) { limit ->
            with(cardAccount!!) {
                if (valorLimite >= limit) {
                    tv_limite_cartao.text = limit?.toMoney()
                }
            }
        }

        // Same guard as cardLimit, applied to the per-purchase value limit.
        viewModel.transactionValueLimit.observe(this) { transValueLimit ->
            with(cardAccount!!) {
                if (valorLimite >= transValueLimit) {
                    tv_valor_maximo_compra.text = transValueLimit?.toMoney()
                }
            }
        }

        viewModel.dueDateStr.observe(this) {
            tv_vencimento.text = it
        }

        viewModel.transactionAmount.observe(this) { transAmount ->
            tv_qtd_max_compras.text = if (transAmount!! >= 1000) {
                requireContext().getString(R.string.ilimitada)
            } else {
                transAmount.toString()
            }
        }

        viewModel.recurrencyText.observe(this) {
            tv_recorrencia.text = it
        }

        // Weekly appends the weekday from WEEK_DAYS indexed by recurrencyDay (index 0 when null);
        // monthly appends "Dia" and the day number. This and the recurrencyText observer both
        // write tv_recorrencia, so the last emission wins.
        viewModel.recurrencyType.observe(this) {
            when (it) {
                TipoRecorrencia.SEMANAL -> tv_recorrencia.text = "${resources.getString(it.text)} - ${WEEK_DAYS[viewModel.recurrencyDay.value ?: 0]}"
                TipoRecorrencia.MENSAL -> tv_recorrencia.text = "${resources.getString(it.text)} - Dia ${viewModel.recurrencyDay.value}"
                else -> tv_recorrencia.text = resources.getString(it!!.text)
            }
        }

        // While loading, the content container is dimmed to 0.4 alpha, its views are disabled and
        // the activity's progress bar is shown; the reverse when loading ends.
        viewModel.loading.observe(this) {
            val alpha = if (it) 0.4f else 1f
            activity?.findViewById<FrameLayout>(R.id.view_conteudo)?.apply {
                this.alpha = alpha
                enableViews(!it)
                (activity as CreateOurocardEActivity).findViewById<ProgressBar>(R.id.progress_bar).isVisible = it
            }
        }

        viewModel.snackbarMessage.observe(this) {
            // A check-icon snackbar sends no analytics; any other icon is reported as an "Erro"
            // event carrying the message, url, mci and device nickname.
            when (it.iconRes) {
                R.drawable.ic_check_white_24dp -> {
                }
                else -> sendEventToPiwik(
                    category = "Erro",
                    action = it.msg,
                    name = viewModel.url.value,
                    label = viewModel.mci.value,
                    value = viewModel.deviceNickname.value
                )
            }

            SnackbarUtil.make(requireView(), it)?.show()
        }

        // Returns the success payload to the caller through the activity result, then closes the
        // activity.
        viewModel.success.observe(this) {
            activity?.apply {
                val intent = Intent().apply {
                    putExtra("EXTRA_CARD_RESULT", it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Each emission opens the limit dialog with request code 15; its answer comes back through
        // onActivityResult.
        viewModel.openCardLimits.observe(this) { limit ->
            val dialog = LimitDialog.newInstance(limit)
            dialog.setTargetFragment(this, 15)
            dialog.show(requireFragmentManager(), "LimitDialog")
        }

        // Unlike the other observers, this one is tied to the view lifecycle, so the screen event
        // is sent again when the view is recreated and mci is redelivered.
        viewModel.mci.observe(viewLifecycleOwner) {
            sendScreenToPiwik(screenName = fragmentPath, title = "Fragment ${getTitle()}", path = it, label = viewModel.deviceNickname.value)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored, and each branch returns early when the result carries no
        // extras.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                15 -> {
                    val bundle = data?.extras ?: return
                    // The value becomes null if the extra is not a BigDecimal; the limit type then
                    // decides which LiveData receives it, and unknown or null types only log a
                    // warning.
                    val value = bundle.getSerializable("EXTRA_LIMIT_VALUE") as? BigDecimal
                    val customizableLimit = bundle.getParcelable<CustomizableLimit>("EXTRA_CUSTOMIZABLE_LIMIT")
                    when (customizableLimit?.type) {
                        LimitType.CARD -> viewModel.cardLimit.value = value
                        LimitType.PURCHASE -> viewModel.transactionValueLimit.value = value
                        else -> Timber.w("Tipo de limite não suportado")
                    }
                }
                16 -> {
                    val bundle = data?.extras ?: return
                    // getInt yields 0 when the key is absent.
                    val amount = bundle.getInt("EXTRA_AMOUNT")
                    viewModel.transactionAmount.value = amount
                }
                18 -> {
                    val bundle = data?.extras ?: return
                    // recurrencyType is first set from EXTRA_TYPE and then overwritten with
                    // TipoRecorrencia.from of EXTRA_RECURRENCY_TYPE_ID, so the id decides the
                    // stored type.
                    viewModel.recurrencyType.value = bundle.get("EXTRA_TYPE") as TipoRecorrencia
                    val type = bundle.get("EXTRA_TYPE") as TipoRecorrencia
                    val day = bundle.getString("EXTRA_DAY")
                    val intDay: Int = bundle.getInt("EXTRA_RECURRENCY_DAY_ID")
                    val idRec: String? = bundle.getString("EXTRA_RECURRENCY_TYPE_ID")
                    viewModel.recurrencyDay.value = intDay
                    viewModel.recurrencyType.value = TipoRecorrencia.from(idRec)
                    // LiveData setValue notifies active observers synchronously, so this text,
                    // built from EXTRA_TYPE and the EXTRA_DAY string, replaces whatever the
                    // recurrencyType observer just wrote.
                    when (type) {
                        TipoRecorrencia.SEMANAL -> tv_recorrencia.text = "${resources.getString(type.text)} - $day"
                        TipoRecorrencia.MENSAL -> tv_recorrencia.text = "${resources.getString(type.text)} - Dia $day"
                        else -> tv_recorrencia.text = resources.getString(type.text)
                    }
                }
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val EXTRA_CARD_ACCOUNT = "EXTRA_CARD_ACCOUNT"
        private const val EXTRA_MODE = "EXTRA_MODE"
        private const val EXTRA_CARD = "EXTRA_CARD"

        /**
         * Mode is stored by enum name and matched against CREATE's name in the mode property.
         */
        fun newInstance(cardAccount: ContaCartao, mode: CreateOurocardEViewModel.Mode, card: Cartao?) =
            CreateOurocardEFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CARD_ACCOUNT, cardAccount)
                    putString(EXTRA_MODE, mode.name)
                    putParcelable(EXTRA_CARD, card)
                }
            }
    }
}
