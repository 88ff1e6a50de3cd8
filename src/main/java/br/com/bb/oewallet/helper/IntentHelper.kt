/*
 * Each function builds an Intent and fills its extras under fixed string keys. Nothing here starts
 * an activity; the caller passes the result on to startActivity or similar. All functions except
 * appSettings name their screen class directly, so the target is fixed when the Intent is built.
 * The key strings are the only link to the receiving screens: renaming a key here without renaming
 * the matching read leaves that screen with the default value. Objects go through Intent's
 * Parcelable or Serializable putExtra overloads, so each entity type passed in must implement one
 * of them for these calls to compile.
 */
package br.com.bb.oewallet.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.ContaCartaoDisponivel
import br.com.bb.oewallet.entity.Fatura
import br.com.bb.oewallet.entity.ListaTransacao
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.entity.PushProvisioning
import br.com.bb.oewallet.entity.Receipt
import br.com.bb.oewallet.http.helper.RequisicaoResumoFatura
import br.com.bb.oewallet.http.request.RequisicaoVisualizarQRCode
import br.com.bb.oewallet.http.response.DadosRespostaDetalharBeneficiosCliente
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.ui.BarcodeActivity
import br.com.bb.oewallet.ui.ChangeAccountDebitActivity
import br.com.bb.oewallet.ui.ContestationActivity
import br.com.bb.oewallet.ui.CreateOurocardEActivity
import br.com.bb.oewallet.ui.DetailGalleryStoreActivity
import br.com.bb.oewallet.ui.DisneyActivity
import br.com.bb.oewallet.ui.HomeActivity
import br.com.bb.oewallet.ui.InvoiceChargesActivity
import br.com.bb.oewallet.ui.InvoicePaymentActivity
import br.com.bb.oewallet.ui.InvoiceSummaryActivity
import br.com.bb.oewallet.ui.ListProductStoreActivity
import br.com.bb.oewallet.ui.LoginActivity
import br.com.bb.oewallet.ui.NotificationsStoreActivity
import br.com.bb.oewallet.ui.ProvisionedTokensActivity
import br.com.bb.oewallet.ui.PushProvisioningActivity
import br.com.bb.oewallet.ui.QRCodePrePaymentActivity
import br.com.bb.oewallet.ui.ReceiptActivity
import br.com.bb.oewallet.ui.ReissueCardActivity
import br.com.bb.oewallet.ui.RequestAdditionalCardActivity
import br.com.bb.oewallet.ui.SuccessfulContestationActivity
import br.com.bb.oewallet.ui.TermoEmailActivity
import br.com.bb.oewallet.ui.TicketDetailedActivity
import br.com.bb.oewallet.ui.TimelineOurocardEActivity
import br.com.bb.oewallet.ui.UnlockTutorialPresentationActivity
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel.Mode
import br.com.bb.oewallet.viewmodel.ReceiptData

/**
 * Builds the intents that open the app's screens, with the extras each screen reads.
 */
object IntentHelper {

    fun tutorialActivity(context: Context?, apelido: String): Intent {
        return Intent(context, UnlockTutorialPresentationActivity::class.java).apply {
            putExtra("EXTRA_NICK", apelido)
        }
    }

    fun homeActivity(context: Context, login: LoginData): Intent {
        return Intent(context, HomeActivity::class.java).apply {
            putExtra("EXTRA_LOGIN_RESPONSE", login)
        }
    }

    /**
     * This opens the system settings page for this app itself, not for a screen inside the app.
     */
    fun appSettings(context: Context): Intent {
        return Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Uri.fromParts with a null fragment gives a URI of the form package:<packageName>,
            // which ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
            val uri = Uri.fromParts("package", context.packageName, null)
            data = uri
        }
    }

    fun loginActivity(context: Context) = Intent(context, LoginActivity::class.java)

    fun disneyActivity(context: Context) = Intent(context, DisneyActivity::class.java)

    fun notificationStoreActivity(context: Context) = Intent(context, NotificationsStoreActivity::class.java)

    fun termoEmailActivity(context: Context) = Intent(context, TermoEmailActivity::class.java)

    fun barcodeActivity(context: Context, requisicao: RequisicaoResumoFatura) =
        Intent(context, BarcodeActivity::class.java).apply {
            putExtra("EXTRA_INVOICE_SUMMARY_REQUEST", requisicao)
        }

    fun changeAccountDebitActivity(context: Context, statusDebito: RespostaConsultaDebitoConta, cardAccount: ContaCartao) =
        Intent(context, ChangeAccountDebitActivity::class.java).apply {
            putExtra("EXTRA_STATUS_DEBITO", statusDebito)
            putExtra("EXTRA_CARD_ACCOUNT", cardAccount)
        }

    fun contestationActivity(context: Context, receipt: Receipt) =
        Intent(context, ContestationActivity::class.java).apply {
            putExtra("EXTRA_RECEIPT", receipt)
        }

    /**
     * The protocol number is stored as a Long, so the screen must read it with getLongExtra;
     * getIntExtra would return its default.
     */
    fun successfullContestationActivity(context: Context, protocolNumber: Long) =
        Intent(context, SuccessfulContestationActivity::class.java).apply {
            putExtra("EXTRA_PROTOCOL_NUMBER", protocolNumber)
        }

    /**
     * Opens the virtual card flow in CREATE mode, which starts with the terms.
     */
    fun createOurocardEActivity(context: Context, cardAccount: ContaCartao) =
        Intent(context, CreateOurocardEActivity::class.java).apply {
            putExtra("EXTRA_MODE", Mode.CREATE)
            putExtra("EXTRA_CARD_ACCOUNT", cardAccount)
        }

    /**
     * This opens the same screen as createOurocardEActivity, switched to EDIT mode by EXTRA_MODE,
     * and it also passes the Cartao being edited under EXTRA_CARD.
     */
    fun editOurocardEActivity(context: Context, cardAccount: ContaCartao, card: Cartao) =
        Intent(context, CreateOurocardEActivity::class.java).apply {
            putExtra("EXTRA_MODE", Mode.EDIT)
            putExtra("EXTRA_CARD_ACCOUNT", cardAccount)
            putExtra("EXTRA_CARD", card)
        }

    fun detailGallerySotreActivity(context: Context, transacao: ListaTransacao, contaCartao: ContaCartaoDisponivel) =
        Intent(context, DetailGalleryStoreActivity::class.java).apply {
            putExtra("EXTRA_TRANSACAO", transacao)
            putExtra("EXTRA_CONTA_CARTAO_DISPONIVEL", contaCartao)
        }

    fun listProductStoreActivity(context: Context?, transacao: ListaTransacao) =
        Intent(context, ListProductStoreActivity::class.java).apply {
            putExtra("EXTRA_TRANSACAO", transacao)
        }

    /**
     * Both numbers are Ints and must be read with getIntExtra. When cardName is null, it is stored
     * as a null String extra.
     */
    fun invoiceChargesActivity(context: Context, numeroContaCartao: Int, numeroSequencialFatura: Int, cardName: String?) =
        Intent(context, InvoiceChargesActivity::class.java).apply {
            putExtra("EXTRA_CARD_ACCOUNT_NUMBER", numeroContaCartao)
            putExtra("EXTRA_INVOICE_SEQUENTIAL_NUMBER", numeroSequencialFatura)
            putExtra("EXTRA_CARD_NAME", cardName)
        }

    fun invoicePaymentActivity(context: Context, entrada: Fatura) =
        Intent(context, InvoicePaymentActivity::class.java).apply {
            putExtra("EXTRA_INVOICE", entrada)
        }

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
     * type, which also requires Fatura to be Parcelable. The list goes under EXTRA_CODIGO_GALERIA,
     * and with three invoices a selectedIndex of 2 points at the last one.
     */
    fun invoiceSummaryActivity(context: Context, selectedIndex: Int, invoices: List<Fatura>, cardName: String?) =
        Intent(context, InvoiceSummaryActivity::class.java).apply {
            putExtra("EXTRA_SELECTED_INDEX", selectedIndex)
            putParcelableArrayListExtra("EXTRA_CODIGO_GALERIA", ArrayList(invoices))
            putExtra("EXTRA_CARD_NAME", cardName)
        }

    /**
     * Here EXTRA_CARD holds a Long card number, while editOurocardEActivity puts a Cartao under
     * the same key, so each screen must read it with the getter for its own type.
     */
    fun provisionedTokensActivity(context: Context, cardNumber: Long, brandCode: Int) =
        Intent(context, ProvisionedTokensActivity::class.java).apply {
            putExtra("EXTRA_CARD", cardNumber)
            putExtra("EXTRA_BRAND_CODE", brandCode)
        }

    fun pushProvisioningActivity(context: Context, pushProvisioning: PushProvisioning) =
        Intent(context, PushProvisioningActivity::class.java).apply {
            putExtra("EXTRA_PUSH_PROVISIONING", pushProvisioning)
        }

    /**
     * The QR code request and the card number travel separately, and the card number is a Long
     * under EXTRA_CARD_NUMBER.
     */
    fun qrCodePrePaymentActivity(context: Context, qrCode: RequisicaoVisualizarQRCode, cardNumber: Long) =
        Intent(context, QRCodePrePaymentActivity::class.java).apply {
            putExtra("EXTRA_QRCODE", qrCode)
            putExtra("EXTRA_CARD_NUMBER", cardNumber)
        }

    fun receiptActivity(context: Context, receiptData: ReceiptData) =
        Intent(context, ReceiptActivity::class.java).apply {
            putExtra("EXTRA_RECEIPT_DATA", receiptData)
        }

    /**
     * The MCI key has no EXTRA_ prefix and is shared with requestAdditionalCard. Here it is always
     * set, because mci is a non-null Int.
     */
    fun reissueCard(context: Context, cardAccountNumber: Int, cardNumber: Long, mci: Int) =
        Intent(context, ReissueCardActivity::class.java).apply {
            putExtra("EXTRA_CARD_ACCOUNT_NUMBER", cardAccountNumber)
            putExtra("EXTRA_CARD_NUMBER", cardNumber)
            putExtra("MCI", mci)
        }

    /**
     * Without a client code the MCI extra is left out, and the screen reads 0.
     */
    fun requestAdditionalCard(context: Context, cardAccount: ContaCartao, mci: Int?, branch: Int) =
        Intent(context, RequestAdditionalCardActivity::class.java).apply {
            putExtra("EXTRA_CARD_ACCOUNT", cardAccount)
            mci?.let { putExtra("MCI", it) }
            putExtra("EXTRA_BRANCH", branch)
        }

    fun ticketDetailedActivity(context: Context, cupom: DadosRespostaDetalharBeneficiosCliente) =
        Intent(context, TicketDetailedActivity::class.java).apply {
            putExtra("EXTRA_CUPOM_DETALHADO", cupom)
        }

    fun timelineOurocardEActivity(context: Context, cardNumber: Long, cardName: String) =
        Intent(context, TimelineOurocardEActivity::class.java).apply {
            // EXTRA_CARD_NUMBER carries a Long here, as it does in qrCodePrePaymentActivity and
            // reissueCard.
            putExtra("EXTRA_CARD_NUMBER", cardNumber)
            putExtra("EXTRA_CARD_NAME", cardName)
        }
}
