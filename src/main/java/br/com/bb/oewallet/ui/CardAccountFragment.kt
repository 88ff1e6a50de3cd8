/*
 * Shows one card account with three collapsible lists (physical cards, virtual cards and
 * wearables) and the actions for the selected card. After the view is created, onActivityCreated
 * loads the ContaCartao from saved state or arguments, registers observers on the view model's
 * LiveData and then hands the account to the view model. Button clicks call view-model methods,
 * and the view model answers through LiveData that the observers render, show as dialogs or turn
 * into activity launches with request codes. onActivityResult routes those results back into the
 * view model. The cardAccount, bottomSheet and alertDialog fields are shared between these steps.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CardAdapter
import br.com.bb.oewallet.adapter.CardOptionsAdapter
import br.com.bb.oewallet.adapter.InvoiceShippingFormsAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.extension.enableViews
import br.com.bb.oewallet.extension.toCartao
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.ui.widget.CardLimitsView
import br.com.bb.oewallet.ui.widget.CopyButton
import br.com.bb.oewallet.ui.widget.DeleteButton
import br.com.bb.oewallet.ui.widget.EnableForeignUseButton
import br.com.bb.oewallet.ui.widget.LockButton
import br.com.bb.oewallet.ui.widget.MoreOptionsButton
import br.com.bb.oewallet.ui.widget.NfcButton
import br.com.bb.oewallet.ui.widget.SettingsButton
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.ui.widget.ToggleButton
import br.com.bb.oewallet.viewmodel.CardAccountViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso

import org.threeten.bp.LocalDate

import timber.log.Timber

class CardAccountFragment : BaseFragment() {

    /**
     * Built lazily through the injected factory, so factory must be set before the first access in
     * onViewCreated.
     */
    internal val viewModel by viewModels<CardAccountViewModel> { factory }

    /**
     * Set in onActivityCreated from saved state or arguments and written back in
     * onSaveInstanceState under the same key. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cardAccount: ContaCartao

    /**
     * Read once, on first use in showBtnPushProvisionint, from the installed
     * com.google.android.gms package. PackageInfoCompat.getLongVersionCode returns the full long
     * version code on every API level.
     */
    private val googlePlayServicesVersion by lazy {
        requireContext().packageManager.getPackageInfo("com.google.android.gms", 0).let {
            PackageInfoCompat.getLongVersionCode(it)
        }
    }

    /**
     * Reused for every options bottom sheet. The cardOptions observer replaces its items,
     * account-debit flag and listener each time.
     */
    internal val cardOptionsAdapter by lazy { CardOptionsAdapter() }

    /**
     * The three CardAdapters are created in onViewCreated and filled by the cards, virtualCards
     * and wearables observers. Those observers rely on onViewCreated having run first.
     */
    internal lateinit var cardAdapter: CardAdapter

    internal lateinit var virtualCardAdapter: CardAdapter

    internal lateinit var wearablesAdapter: CardAdapter

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    /**
     * Declared here but not assigned anywhere in this class, and no shown code reads it.
     */
    internal lateinit var invoiceShippingFormsAdapter: InvoiceShippingFormsAdapter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card, container, false)
    }

    /**
     * getMci is requested before anything else. The mci value it loads is later sent with error
     * events from the snackbar observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getMci()

        // Each section title toggles its content between VISIBLE and GONE and swaps the arrow icon
        // to match. The three blocks differ only in their view ids.
        view.findViewById<LinearLayout>(R.id.view_cartoes_virtuais_titulo).setOnClickListener {
            if (view.findViewById<LinearLayout>(R.id.view_cartoes_virtuais).visibility == View.VISIBLE) {
                view.findViewById<LinearLayout>(R.id.view_cartoes_virtuais).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_bandeira_cartao_virtual).setImageResource(R.drawable.ic_mostrar)
            } else {
                view.findViewById<LinearLayout>(R.id.view_cartoes_virtuais).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.iv_bandeira_cartao_virtual).setImageResource(R.drawable.ic_esconder)
            }
        }

        // iv_bandeira_cartao is also written by the cardAccount and cards observers. Whichever of
        // these runs last decides its image.
        view.findViewById<LinearLayout>(R.id.view_cartoes_titulo).setOnClickListener {
            if (view.findViewById<LinearLayout>(R.id.view_cartoes).visibility == View.VISIBLE) {
                view.findViewById<LinearLayout>(R.id.view_cartoes).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_bandeira_cartao).setImageResource(R.drawable.ic_mostrar)
            } else {
                view.findViewById<LinearLayout>(R.id.view_cartoes).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.iv_bandeira_cartao).setImageResource(R.drawable.ic_esconder)
            }
        }

        view.findViewById<LinearLayout>(R.id.view_wearables_titulo).setOnClickListener {
            if (view.findViewById<LinearLayout>(R.id.view_wearables).visibility == View.VISIBLE) {
                view.findViewById<LinearLayout>(R.id.view_wearables).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_bandeira_wearable).setImageResource(R.drawable.ic_mostrar)
            } else {
                view.findViewById<LinearLayout>(R.id.view_wearables).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.iv_bandeira_wearable).setImageResource(R.drawable.ic_esconder)
            }
        }

        // Request code 10. A successful result adds and selects the new virtual card in
        // onActivityResult.
        view.findViewById<LinearLayout>(R.id.btn_criar_ourocard_e).setOnClickListener {
            startActivityForResult(IntentHelper.createOurocardEActivity(requireContext(), cardAccount), 10)
        }

        view.findViewById<LinearLayout>(R.id.iv_qrcode).setOnClickListener {
            startQrcodeActivity()
        }

        // Wearables share the virtual-card selection path, so picking a wearable calls
        // selectVirtualCard.
        cardAdapter = CardAdapter(viewModel::selectCard)
        virtualCardAdapter = CardAdapter(viewModel::selectVirtualCard)
        wearablesAdapter = CardAdapter(viewModel::selectVirtualCard)
    }

    /**
     * subscribe runs before setCardAccount, so every observer is registered before the view model
     * receives the account. If neither bundle holds EXTRA_CARD_ACCOUNT, cardAccount stays unset
     * and the call on the last line throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<ContaCartao>("EXTRA_CARD_ACCOUNT")?.let { cardAccount = it }
        } else {
            arguments?.getParcelable<ContaCartao>("EXTRA_CARD_ACCOUNT")?.let { cardAccount = it }
        }
        subscribe()
        viewModel.setCardAccount(cardAccount)
    }

    override fun getTitle(): String = getString(R.string.cartoes)

    override fun getFragmentTag(): String = ""

    override fun getIcon(): Int = 0

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("EXTRA_CARD_ACCOUNT", cardAccount)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Request code 12 routes the dialog's chosen start and end dates to the case 12 branch of
     * onActivityResult.
     */
    fun showScheduleForeingUse() {
        val dialog = ForeignUseAlertDialog.newInstance()
        dialog.setTargetFragment(this@CardAccountFragment, 12)
        dialog.show(requireFragmentManager(), ForeignUseAlertDialog.TAG)
    }

    /**
     * Called on every cardAccount emission with cartao.isFromPortadorPrincipal. Because
     * setOnClickListener replaces any earlier listener, repeated calls do not stack handlers. When
     * the flag is true, only the delete, copy, settings and btn_habilitacao_exterior_ourocard_e
     * buttons are wired. When it is false, the lock, NFC, more-options, btn_habilitacao_exterior
     * and wallet buttons are wired instead. The limits view is wired in both cases.
     */
    internal fun setupListeners(isOwner: Boolean) {
        if (isOwner) {
            view?.findViewById<DeleteButton>(R.id.btn_excluir)?.setOnClickListener(DeleteCardClickListener(this))
            view?.findViewById<EnableForeignUseButton>(R.id.btn_habilitacao_exterior_ourocard_e)?.setOnClickListener { viewModel.toggleForeignUse() }
            view?.findViewById<CopyButton>(R.id.btn_copiar_numero)?.setOnClickListener { viewModel.copyCardNumber() }
            view?.findViewById<SettingsButton>(R.id.btn_configurar)?.setOnClickListener { viewModel.edit() }
        } else {
            view?.findViewById<EnableForeignUseButton>(R.id.btn_habilitacao_exterior)?.setOnClickListener { viewModel.toggleForeignUse() }
            view?.findViewById<LockButton>(R.id.btn_bloqueio_temporario)?.setOnClickListener { viewModel.toggleLock() }
            view?.findViewById<NfcButton>(R.id.btn_pagamento_por_contato)?.setOnClickListener { viewModel.toggleNFC() }
            view?.findViewById<MoreOptionsButton>(R.id.btn_mais)?.setOnClickListener { viewModel.showCardOptions() }
            // The card's code is checked first; a valid one starts push provisioning (resultVerifyCVV).
            view?.findViewById<View>(R.id.btn_add_googlepay)?.setOnClickListener(CheckCvvClickListener(this))
            // Opens the provisioned-tokens screen for the selected card under request code 15.
            // Nothing happens when there is no selected card or it has no bandeira.
            view?.findViewById<LinearLayout>(R.id.btn_googlepay)?.setOnClickListener {
                viewModel.selectedCard.value?.let { card ->
                    card.bandeira?.let { bandeira ->
                        startActivityForResult(IntentHelper.provisionedTokensActivity(requireContext(), card.numeroPlastico, bandeira.codigo), 15)
                    }
                }
            }
        }
        view?.findViewById<CardLimitsView>(R.id.view_limites_ourocard)?.setOnClickListener {
            // limit_screen is set to 1 and the request code is 1208. A RESULT_OK reloads the card
            // list in onActivityResult.
            startActivityForResult(Intent(context, LimitsActivity::class.java).apply {
                putExtra("limit_screen", 1)
            }, 1208)
        }
    }

    /**
     * The push-provisioning observer in subscribe is only registered when the installed version is
     * at least 12451000. Below that, both wallet buttons keep their visibility from the layout.
     */
    private fun showBtnPushProvisionint(): Boolean {
        return googlePlayServicesVersion >= 12451000L
    }

    /**
     * Dims the view to 40% opacity and blocks input. enable restores both.
     */
    internal fun disable(view: View) {
        view.apply {
            alpha = 0.4f
            isEnabled = false
        }
    }

    internal fun enable(view: View) {
        view.apply {
            alpha = 1.0f
            isEnabled = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe() {

        // pointsLabel carries a string resource id, which is resolved here and also passed to
        // reajustLimitLayout.
        viewModel.pointsLabel.observe(viewLifecycleOwner, Observer {
            view?.findViewById<TextView>(R.id.tv_point_label)?.text = getString(it)
            reajustLimitLayout(it)
        })

        // The description hides tv_points, and a pointsPerDollar emission shows it again.
        // Whichever LiveData emits last sets its visibility.
        viewModel.pointsMsgDescription.observe(viewLifecycleOwner, Observer {
            view?.findViewById<TextView>(R.id.tv_points_to_dollar)?.text = getString(it)
            view?.findViewById<TextView>(R.id.tv_points)?.visibility = View.GONE
        })

        viewModel.pointsPerDollar.observe(viewLifecycleOwner, Observer {
            view?.findViewById<TextView>(R.id.tv_points)?.text = it
            view?.findViewById<TextView>(R.id.tv_points)?.visibility = View.VISIBLE
        })

        // The plastic image URL is rewritten to its full-size form, e.g. "x/card.jpg" becomes
        // "x/card_fullSize.jpg". replace changes every ".jpg" in the string.
        viewModel.cardAccount.observe(viewLifecycleOwner, Observer { cartao ->
            view?.findViewById<ImageView>(R.id.iv_bandeira_cartao)?.let {
                picasso.load(cartao.imgPlastico.replace(".jpg", "_fullSize.jpg")).fit().centerInside().into(it)
            }
            setupListeners(cartao.isFromPortadorPrincipal)
            view?.findViewById<TextView>(R.id.tv_numero_cartao)?.text = cartao.numeroCompleto
            view?.findViewById<TextView>(R.id.tv_situacao_cartao)?.let {
                it.text = cartao.situacaoCodigo.situacao
                // Both the status text and its colour resource come from situacaoCodigo.
                it.setTextColor(ContextCompat.getColor(requireContext(), cartao.situacaoCodigo.corTexto))
            }
        })

        val showRating = viewModel.showRating

        // Each event opens the rating dialog, see RatingObserver.
        showRating.observe(viewLifecycleOwner, RatingObserver<Unit>(this))

        if (showBtnPushProvisionint()) {
            viewModel.showAddPushProvisioningButton.observe(viewLifecycleOwner, Observer {

                // ADICIONAR shows only the add button and EDITAR shows only the existing-token
                // button. Any other state hides both.
                when (it) {
                    CardAccountViewModel.EstadoGPay.ADICIONAR -> {
                        view?.findViewById<View>(R.id.btn_add_googlepay)?.visibility = View.VISIBLE
                        view?.findViewById<LinearLayout>(R.id.btn_googlepay)?.visibility = View.GONE
                    }
                    CardAccountViewModel.EstadoGPay.EDITAR -> {
                        view?.findViewById<LinearLayout>(R.id.btn_googlepay)?.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.btn_add_googlepay)?.visibility = View.GONE
                    }
                    else -> {
                        view?.findViewById<LinearLayout>(R.id.btn_googlepay)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.btn_add_googlepay)?.visibility = View.GONE
                    }
                }
            })
        }

        // Two observers are attached to selectedCard. This one only writes the selected plastic
        // number, and SelectedCardObserver receives the same emission.
        viewModel.selectedCard.observe(viewLifecycleOwner,
                Observer {
                    view?.findViewById<TextView>(R.id.tv_numero_cartao_selecionado)?.text = it.numeroPlastico.toString()
                })
        viewModel.selectedCard.observe(viewLifecycleOwner, SelectedCardObserver(this))
        viewModel.cardAccount.observe(viewLifecycleOwner, CardInfoObserver<Unit>(this))

        // Every emission rebuilds the shared bottom sheet. setContentView replaces its content, so
        // the RecyclerView, title and close button are fresh each time before show is called.
        viewModel.cardOptions.observe(this, Observer {
            cardOptionsAdapter.items = it
            cardOptionsAdapter.setDebitoEmConta(cardAccount.isDebitoEmConta)
            // A tapped option goes back to viewModel.navigate. The result then comes out of
            // moreOptionsNavigation below.
            cardOptionsAdapter.setListener { option -> viewModel.navigate(option) }
            bottomSheet.setContentView(R.layout.dialog_fragment_card_more_options)
            bottomSheet.findViewById<RecyclerView>(R.id.rv_options)
                    ?.apply {
                        adapter = cardOptionsAdapter
                        layoutManager = LinearLayoutManager(requireContext())
                    }
            bottomSheet.findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.mais_opcoes)
            bottomSheet.findViewById<ImageView>(R.id.btn_cancelar)?.setOnClickListener { bottomSheet.dismiss() }
            bottomSheet.show()
        })

        // A chosen option is carried out by CardOptionObserver.
        viewModel.moreOptionsNavigation.observe(this, CardOptionObserver<Unit>(this))

        viewModel.snackbarMessage.observe(this, Observer {
            // The condition is true whenever iconRes is anything other than the check icon,
            // including null. For example, a null icon is logged as "Erro" while a success
            // snackbar with the check icon is not.
            if ((it.iconRes != null && it.iconRes != R.drawable.ic_check_white_24dp) || it.iconRes == null) {
                sendEventToPiwik("Erro", it.msg, viewModel.url.value, viewModel.mci.value, viewModel.deviceNickname.value)
            }
            // While alertDialog is on screen a toast is used, because the snackbar is anchored to
            // the fragment's scroll view beneath the dialog window.
            if (alertDialog?.isShowing == true) {
                Toast.makeText(requireContext(), it.msg, it.toastDuration()).show()
            } else {
                SnackbarUtil.make(view?.findViewById<NestedScrollView>(R.id.scroll_view)!!, it)?.show()
            }
        })

        viewModel.cards.observe(viewLifecycleOwner, Observer {
            // An empty list hides the section. Otherwise the header icon comes from the first
            // card's bandeira only, and null falls back to the generic card icon.
            when {
                it.isEmpty() -> view?.findViewById<LinearLayout>(R.id.view_cartoes)?.visibility = View.GONE
                else -> {
                    view?.findViewById<LinearLayout>(R.id.view_cartoes)?.visibility = View.VISIBLE
                    view?.findViewById<ImageView>(R.id.iv_bandeira_cartao)?.setImageResource(
                            when (it.first().bandeira) {
                                Bandeira.VISA -> R.drawable.ic_visa_logo
                                Bandeira.MASTERCARD -> R.drawable.ic_master_logo
                                Bandeira.AMEX -> R.drawable.ic_amex_logo
                                Bandeira.DESCONHECIDA -> R.drawable.ic_credit_card_blue_24dp
                                Bandeira.ELO -> R.drawable.ic_elo_logo
                                null -> R.drawable.ic_credit_card_blue_24dp
                            })
                    view?.findViewById<RecyclerView>(R.id.rv_cartoes)?.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        isNestedScrollingEnabled = false
                        cardAdapter.setCards(it)
                        adapter = cardAdapter
                    }
                    (activity as? HomeActivity)?.cartaoSelecionado?.let { numeroCartao ->
                        it.forEach { cartao ->
                            if (cartao.numeroPlastico == numeroCartao) {
                                viewModel.selectCard(cartao)
                                (activity as? HomeActivity)?.cartaoSelecionado = null
                            }
                        }
                    }
                }
            }
        })

        // Same handling as the physical cards, but without a header icon.
        viewModel.virtualCards.observe(viewLifecycleOwner, Observer {
            when {
                it.isEmpty() -> view?.findViewById<LinearLayout>(R.id.view_cartoes_virtuais)?.visibility = View.GONE
                else -> {
                    view?.findViewById<LinearLayout>(R.id.view_cartoes_virtuais)?.visibility = View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.rv_cartoes_virtuais)?.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        isNestedScrollingEnabled = false
                        virtualCardAdapter.setCards(it)
                        adapter = virtualCardAdapter
                    }
                }
            }
        })

        viewModel.wearables.observe(viewLifecycleOwner, Observer {
            when {
                it.isEmpty() -> view?.findViewById<LinearLayout>(R.id.view_wearables)?.visibility = View.GONE
                else -> {
                    view?.findViewById<LinearLayout>(R.id.view_wearables)?.visibility = View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.rv_wearables)?.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        isNestedScrollingEnabled = false
                        wearablesAdapter.setCards(it)
                        adapter = wearablesAdapter
                    }
                }
            }
        })

        // Step two of the QR flow. The scanned code and the selected card's number open the
        // pre-payment screen under code 16, and a RESULT_OK there restarts the scanner. Nothing
        // opens without a selected card.
        viewModel.requestPreviewQRCode.observe(this, Observer {
            viewModel.selectedCard.value?.let { selectedCard ->
                startActivityForResult(IntentHelper.qrCodePrePaymentActivity(requireContext(), it, selectedCard.numeroPlastico), 16)
            }
        })

        // Each emission opens the provisioning screen under code 14. onActivityResult handles its
        // outcome.
        viewModel.pushProvisioningState.observe(this, Observer {
            startActivityForResult(IntentHelper.pushProvisioningActivity(requireContext(), it), 14)
        })

        // After a token is removed, the add button replaces the existing-token button.
        viewModel.removeProvisionedTokenState.observe(this, Observer {
            view?.findViewById<LinearLayout>(R.id.btn_googlepay)?.visibility = View.GONE
            view?.findViewById<View>(R.id.btn_add_googlepay)?.visibility = View.VISIBLE
        })

        // A valid code closes the options sheet and starts push provisioning. Otherwise the
        // message from the result is shown as a long toast.
        viewModel.resultVerifyCVV.observe(this, Observer {
            if (it.success) {
                bottomSheet.dismiss()
                viewModel.pushProvisioning()
            } else {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }
        })
        // Both helpers must run after the view exists, because subscribeToCardOptions looks up the
        // lock button through view.
        subscribeToCardOptions()
        subscribeToVirtualCardOptions()
    }

    /**
     * INVISIBLE keeps the space of tv_points in the layout, unlike GONE. A label equal to
     * R.string.dotz hides the points value, and any other label, including null, shows it.
     */
    private fun reajustLimitLayout(it: Int?) {

        if (it == R.string.dotz) {
            view?.findViewById<TextView>(R.id.tv_points)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_points)?.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the last dialog opened by showDialogFirstUnlock or the due-day chooser. The snackbar
     * observer reads it, and the changeInvoiceDueDay and changeAccountDebit observers dismiss it.
     */
    internal var alertDialog: AlertDialog? = null

    /**
     * The input length limit comes from the cvv_amex integer for AMEX cards and from cvv_default
     * for everything else, including when no card is selected. Pressing OK closes the dialog and
     * passes the typed text to ativarCartao.
     */
    internal fun showDialogFirstUnlock() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_release_card, null)

        val etCvv = view.findViewById<EditText>(R.id.et_cvv)
        viewModel.selectedCard.value.let {
            etCvv.filters = arrayOf(if (it?.bandeira == Bandeira.AMEX) InputFilter.LengthFilter(resources.getInteger(R.integer.cvv_amex)) else InputFilter.LengthFilter(resources.getInteger(R.integer.cvv_default)))
        }
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        builder.setTitle(R.string.liberar_cartao)
        builder.setView(view)
        builder.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
            dialogInterface.dismiss()
            val cvv = etCvv.text.toString()
            ativarCartao(cvv)
        }
        builder.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }

        alertDialog = builder.show()
    }

    /**
     * Only a code of exactly three characters is sent to release. For example, "12" or "1234"
     * opens an alert dialog with request code 1 instead.
     */
    fun ativarCartao(cvv: String) {
        if (cvv.length == 3) {
            viewModel.release(cvv)
        } else {
            val dialog = MessageDialog.newInstance(
                    title = getString(R.string.alerta),
                    message = getString(R.string.prencha_codigo_seguranca),
                    iconRes = R.drawable.ic_error_black_24dp
            )
            dialog.setTargetFragment(this, 1)
            dialog.show(requireFragmentManager(), "MessageDialog")
        }
    }

    /**
     * Dispatches on the request code used when each screen was launched. Codes 10 and 11 come from
     * the virtual-card create and edit screens, 12 from the foreign-use dialog, 13 from the QR
     * scanner and 14 from push provisioning. Codes 15 and 16 come from the token and QR preview
     * screens. Codes 17, 20 and 1208 come from the account-debit, additional-card and limits
     * screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10 -> when {
                resultCode != Activity.RESULT_OK -> Timber.w(Messages.Debug.startActivityForResultError("criar ourocard-e", resultCode))
                // When the result is OK but data is null or has no EXTRA_CARD_RESULT, nothing
                // happens. Otherwise the new card is added, selected and announced, and a rating
                // prompt may follow.
                data != null -> data.getParcelableExtra<RespostaCartaoVirtual>("EXTRA_CARD_RESULT")?.let { response ->
                    viewModel.add(response)
                    viewModel.selectVirtualCard(response.toCartao())
                    viewModel.snackbarMessage.value = ErrorResource.Snackbar.success("Ourocard-e ${response.nomePersonalizado} criado com sucesso!")
                    viewModel.showRatingIfNeeded()
                }
            }
            11 -> when {
                resultCode != Activity.RESULT_OK -> Timber.w(Messages.Debug.startActivityForResultError("editar ourocard-e", resultCode))
                else -> {
                    // Editing updates the virtual card and reselects it from the returned
                    // response.
                    data?.getParcelableExtra<RespostaCartaoVirtual>("EXTRA_CARD_RESULT").also {
                        viewModel.update(it)
                        viewModel.selectVirtualCard(it!!.toCartao())
                    }
                }
            }
            12 -> {
                if (resultCode != Activity.RESULT_OK) {
                    Timber.w(Messages.Debug.startActivityForResultError("agendar uso no exterior", resultCode))
                    return
                }

                // Both dates are read as LocalDate values from the dialog's result intent, then
                // forwarded together to enableScheduleForeignUse.
                val dataInicial: LocalDate =
                        data?.getSerializableExtra(ForeignUseAlertDialog.EXTRA_DATA_INICIAL) as LocalDate
                val dataFinal: LocalDate =
                        data.getSerializableExtra(ForeignUseAlertDialog.EXTRA_DATA_FINAL) as LocalDate
                viewModel.enableScheduleForeignUse(dataInicial, dataFinal)
            }
            13 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Step one of the QR flow. A scanned string starts the preview in the view
                        // model, and a cancelled scan or a missing extra does nothing.
                        val result = data?.getStringExtra("EXTRA_QRCODE")
                        result?.let {
                            viewModel.startQrCodePreview(result)
                        }
                    }
                }
            }
            14 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // After a successful provisioning the card is marked provisioned, and the
                    // device may be asked to switch its default payment service.
                    viewModel.showProvisioned()
                    setNFCDefaultPaymentMethod()
                }
                Activity.RESULT_CANCELED -> {
                    val customToastTxt = getString(R.string.tap_n_pay_indisponivel)
                    Toast.makeText(requireContext(), customToastTxt, Toast.LENGTH_SHORT).show()
                }
                // Result code 100 gets its own connection toast, separate from the cancel toast.
                100 -> {
                    Toast.makeText(requireContext(), R.string.conexao_google_nao_estabelecida, Toast.LENGTH_SHORT).show()
                }

                else -> {
                    // Any other result code is logged to analytics with the code appended to the
                    // message. For example, code 5 logs the error text followed by "5".
                    val bundle = Bundle()
                    bundle.putString("msg", getString(R.string.erro_aprovisionamento_cartao) + "$resultCode")
                    firebaseAnalytics.logEvent("erro_aprovisionamento_cartao", bundle)
                }
            }
            15 -> when (resultCode) {
                Activity.RESULT_OK -> viewModel.showProvisioned(true)
            }
            16 -> when (resultCode) {
                Activity.RESULT_OK -> startQrcodeActivity()
            }

            // The additional card requested shows on the account once the cards load again.
            20 -> when (resultCode) {
                // Codes 20, 17 and 1208 all reload the list by replacing this screen with a new
                // CardsFragment. The host must be HomeActivity, since the plain cast throws
                // ClassCastException otherwise.
                Activity.RESULT_OK -> (activity as HomeActivity).replace(CardsFragment(), null)
            }

            17 -> when (resultCode) {
                Activity.RESULT_OK -> (activity as HomeActivity).replace(CardsFragment(), null)
            }

            1208 -> when (resultCode) {
                Activity.RESULT_OK -> (activity as HomeActivity).replace(CardsFragment(), null)
            }
        }
    }

    /**
     * Does nothing on devices without an NFC adapter. If the Play services tap-and-pay HCE service
     * is not already the default for the payment category, the system's ACTION_CHANGE_DEFAULT
     * screen opens with that component and category.
     */
    private fun setNFCDefaultPaymentMethod() {
        val nfcManager = requireActivity().getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        adapter?.let {
            val cardEmulation = CardEmulation.getInstance(adapter)
            val intentSettings = Intent(CardEmulation.ACTION_CHANGE_DEFAULT)
            if (!cardEmulation.isDefaultServiceForCategory(ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.hce.service.TpHceService"), CardEmulation.CATEGORY_PAYMENT)) {
                intentSettings.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
                intentSettings.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.hce.service.TpHceService"))
                startActivity(intentSettings)
            }
        }
    }

    /**
     * Created on first use with requireContext. It is shared by the options sheet and the CVV
     * check, which dismisses it on success.
     */
    internal val bottomSheet by lazy { BottomSheetDialog(requireContext()) }

    /**
     * LOADING disables the button while a toggle request runs, and UNCHANGED and DONE both
     * re-enable it. In this class it is used only for the lock button.
     */
    private fun toggleButtonObserver(button: ToggleButton): Observer<ToggleState> {
        return Observer {
            when (it) {
                ToggleState.UNCHANGED -> enable(button)
                ToggleState.LOADING -> disable(button)
                ToggleState.DONE -> enable(button)
            }
        }
    }

    private fun subscribeToVirtualCardOptions() {
        // The copied number goes to the clipboard under the numero_ourocard_e label. The
        // confirmation is routed through snackbarMessage, so the snackbar observer decides whether
        // to show it as a toast or a snackbar.
        viewModel.cardNumber.observe(this, Observer {
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(getString(R.string.numero_ourocard_e), it))
            val snackbar = ErrorResource.Snackbar(
                    msg = getString(R.string.msg_numero_cartao_copiado),
                    iconRes = R.drawable.ic_content_copy_white_24dp,
                    duration = -1
            )
            viewModel.snackbarMessage.value = snackbar
        })

        // true shows the QR entry point and false removes it from the layout.
        viewModel.qrcodeButtonState.observe(viewLifecycleOwner, Observer {
            if (it) {
                view?.findViewById<LinearLayout>(R.id.iv_qrcode)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<LinearLayout>(R.id.iv_qrcode)?.visibility = View.GONE
            }
        })

        // foreignUseState is also observed in subscribeToCardOptions for btn_habilitacao_exterior,
        // so each emission updates both foreign-use buttons.
        viewModel.foreignUseState.observe(this, Observer {
            view?.findViewById<EnableForeignUseButton>(R.id.btn_habilitacao_exterior_ourocard_e)?.setState(it)
        })

        // The edit screen opens under code 11 only when both the card and the account are present.
        viewModel.edit.observe(this, Observer {
            if (it.card != null && it.cardAccount != null) {
                startActivityForResult(IntentHelper.editOurocardEActivity(requireContext(), it.cardAccount, it.card), 11)
            }
        })

        viewModel.loading.observe(this, Observer { loading ->
            // Blocks touches on the whole window while a request is running
            if (loading) {
                // The flag is cleared in the else branch. A loading state of false is needed to
                // make the window touchable again.
                activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                view?.findViewById<NestedScrollView>(R.id.scroll_view)?.alpha = 0.4f
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                view?.findViewById<NestedScrollView>(R.id.scroll_view)?.alpha = 1.0f
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            }
        })

        // Deleting disables the scroll view's children and shows the progress bar. Deleted and
        // every other state restore the screen through enableViews.
        viewModel.deleting.observe(this, Observer {
            when (it) {
                is CardAccountViewModel.DeleteState.Deleting -> {
                    view?.findViewById<NestedScrollView>(R.id.scroll_view)?.enableViews(false)
                    view?.findViewById<NestedScrollView>(R.id.scroll_view)?.alpha = 0.4f
                    view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
                }
                is CardAccountViewModel.DeleteState.Deleted -> enableViews()
                else -> enableViews()
            }
        })

        viewModel.openTimeline.observe(this, Observer {
            // The pair's first and second values are passed in that order to the timeline intent.
            startActivity(IntentHelper.timelineOurocardEActivity(requireContext(), it.first, it.second))
        })
    }

    /**
     * Undoes the Deleting state: views re-enabled, full opacity, progress bar gone.
     */
    private fun enableViews() {
        view?.findViewById<NestedScrollView>(R.id.scroll_view)?.enableViews(true)
        view?.findViewById<NestedScrollView>(R.id.scroll_view)?.alpha = 1.0f
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun subscribeToCardOptions() {

        viewModel.apply {
            foreignUseState.observe(this@CardAccountFragment, Observer {
                view?.findViewById<EnableForeignUseButton>(R.id.btn_habilitacao_exterior)?.setState(it)
            })
            nfcState.observe(this@CardAccountFragment, Observer {
                view?.findViewById<NfcButton>(R.id.btn_pagamento_por_contato)?.setState(it)
            })
            accountDebitStatus.observe(viewLifecycleOwner, Observer {
                this@CardAccountFragment.changeAccountDebit(it)
            })
            // The lock button is looked up once when subscribing, so it must already be in the
            // inflated layout.
            lockState.observe(this@CardAccountFragment, toggleButtonObserver(view?.findViewById<LockButton>(R.id.btn_bloqueio_temporario)!!))
            // Each due day is listed as text, and the tapped index maps back to the same position.
            // For example, from [5, 10, 15] tapping the second row calls changeInvoiceDueDay(10).
            // The dialog is kept in alertDialog so the changeInvoiceDueDay observer can close it.
            invoiceDueDays.observe(viewLifecycleOwner, Observer { dueDays ->
                val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                builder.setTitle(R.string.vencimento_fatura)
                builder.setItems(dueDays.map { it.toString() }.toTypedArray()) { _, which ->
                    viewModel.changeInvoiceDueDay(dueDays[which])
                }
                alertDialog = builder.show()
            })
            // A finished change dismisses whatever dialog alertDialog currently holds.
            changeInvoiceDueDay.observe(this@CardAccountFragment, Observer {
                alertDialog?.dismiss()
            })
            changeAccountDebit.observe(this@CardAccountFragment, Observer {
                alertDialog?.dismiss()
            })
            clientAddress.observe(viewLifecycleOwner, ShippingAddressObserver<Unit>(this@CardAccountFragment))

            releaseCard.observe(this@CardAccountFragment, Observer {
                showDialogFirstUnlock()
            })

            // A missing holder client code throws IllegalArgumentException instead of opening the
            // screen. Otherwise the additional-card request opens under code 20.
            requestAdditionalCard.observe(this@CardAccountFragment, Observer {
                val codigoCliente = it.cardAccount.detalhamentoPortador?.codigoClientePortador?.toInt()
                        ?: throw IllegalArgumentException("Código do cliente portador = null")
                startActivityForResult(IntentHelper.requestAdditionalCard(
                        requireContext(),
                        it.cardAccount,
                        codigoCliente,
                        it.branchNumber
                ), 20)
            })
        }
    }

    /**
     * Three cases, decided by the response flag and the fragment's cardAccount. Flag false shows a
     * confirm dialog that enables or disables debit according to isDebitoEmConta. Flag true with
     * debit on shows the disable confirmation. Flag true with debit off opens the debit-change
     * screen under code 17. These dialogs are not stored in alertDialog.
     */
    private fun changeAccountDebit(conta: RespostaConsultaDebitoConta) {
        if (!conta.indicadorNovoOpcaoDebitoContaCorrente) {
            val view = layoutInflater.inflate(R.layout.dialog_change_account_debit, null)
            val dialogMessage = view.findViewById<TextView>(R.id.tv_on_off_account_dialog_message)

            var dialogTitle = ""
            var dialogMessageText = ""
            var dialogBtnTitle = ""

            if (cardAccount.isDebitoEmConta) {
                dialogTitle = getString(R.string.desabilitar_debito_em_conta)
                dialogMessageText = getString(R.string.deseja_desabilitar_debito_em_conta)
                dialogBtnTitle = getString(R.string.desabilitar)
            } else {
                dialogTitle = getString(R.string.autorizar_debito_em_conta)
                dialogMessageText = getString(R.string.deseja_habilitar_debito_em_conta)
                dialogBtnTitle = getString(R.string.habilitar)
            }
            // The message string is parsed as HTML, so markup in the resource is rendered.
            dialogMessage.text = HtmlCompat.fromHtml(dialogMessageText, HtmlCompat.FROM_HTML_MODE_COMPACT)

            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            builder.setTitle(dialogTitle)
            builder.setView(view)
            builder.setPositiveButton(dialogBtnTitle) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.changeAccountDebit()
            }
            builder.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }

            builder.show()
        } else {
            if (cardAccount.isDebitoEmConta) {
                val view = layoutInflater.inflate(R.layout.dialog_change_account_debit, null)
                val dialogMessage = view.findViewById<TextView>(R.id.tv_on_off_account_dialog_message)
                val dialogTitle = getString(R.string.desabilitar_debito_em_conta)
                val dialogMessageText = getString(R.string.deseja_desabilitar_debito_em_conta)
                val dialogBtnTitle = getString(R.string.desabilitar)
                dialogMessage.text = HtmlCompat.fromHtml(dialogMessageText, HtmlCompat.FROM_HTML_MODE_COMPACT)

                val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                builder.setTitle(dialogTitle)
                builder.setView(view)
                builder.setPositiveButton(dialogBtnTitle) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    viewModel.changeAccountDebit()
                }
                builder.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                builder.show()
            } else {
                startActivityForResult(
                        IntentHelper.changeAccountDebitActivity(requireContext(), conta, cardAccount),
                        17
                )
            }
        }
    }

    /**
     * The when subject is PERMISSION_GRANTED, so the first branch runs only when
     * checkSelfPermission returns that value. Then the scanner opens under code 13. Otherwise a
     * snackbar whose OK opens app settings is shown when a rationale is due, and if not the camera
     * permission is requested with code 9.
     */
    private fun startQrcodeActivity() {
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) -> {
                startActivityForResult(Intent(context, QRCodeScannerActivity::class.java), 13)
            }
            else -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    SnackbarUtil.make(requireView().findViewById<FrameLayout>(R.id.fragment_card), ErrorResource.Snackbar.info("Permissões"))?.apply {
                        setAction(android.R.string.ok) {
                            startActivity(IntentHelper.appSettings(requireContext()))
                        }
                        show()
                    }
                } else {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 9)
                }
            }
        }
    }

    /**
     * The answer to request 9 is judged by checking the permission again, not by reading
     * grantResults. If granted, the scanner opens under code 13.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 9) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA))
                startActivityForResult(Intent(context, QRCodeScannerActivity::class.java), 13)
        }
    }

    /**
     * States that toggleButtonObserver maps to enabled or disabled buttons.
     */
    enum class ToggleState { UNCHANGED, LOADING, DONE }

    companion object {
        /**
         * Stores the account under EXTRA_CARD_ACCOUNT, the key onActivityCreated reads when there
         * is no saved state.
         */
        fun newInstance(cartao: ContaCartao): CardAccountFragment {
            val arguments = Bundle()
            arguments.putParcelable("EXTRA_CARD_ACCOUNT", cartao)
            val fragment = CardAccountFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
