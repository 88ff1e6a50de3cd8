/*
 * Drives push provisioning of a card into the Tap and Pay wallet, as a screen that ends with a
 * result for its caller. On creation it asks for the active wallet id; if there is no wallet it
 * launches wallet creation, and a successful return repeats the check. With a wallet id it reads
 * the PushProvisioning extra and fetches the stable hardware id. The ELO branch builds the opaque
 * card payload locally and pushes it, while the VISA branch asks the view model for a payload and
 * pushes when payloadState emits. The lazily built, auto-managed googleApiClient is shared by
 * every Tap and Pay call here, and the wallet's tokenize result is forwarded to the caller.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.CardDescriptor
import br.com.bb.oewallet.entity.CardRequestPayment
import br.com.bb.oewallet.entity.PushProvisioning
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.http.request.EloRequest
import br.com.bb.oewallet.viewmodel.PushProvisioningViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

import dagger.android.support.DaggerAppCompatActivity

import java.util.Date

import javax.inject.Inject

class PushProvisioningActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Request codes that tell onActivityResult which launched screen is returning.
         */
        private const val REQUEST_CODE_CREATE_WALLET = 1
        private const val REQUEST_CODE_ACTIVATE_WALLET = 3
        private const val REQUEST_PUSH_TOKENIZE = 2
        private const val REQUEST_CHOOSE_CARD = 4
        /**
         * These pairs are passed as-is to PushTokenizeRequest; VISA uses 4 for both provider and
         * network, ELO uses 14 and 12.
         */
        private const val TOKEN_SERVICE_PROVIDER_VISA = 4
        private const val NETWORK_VISA = 4
        private const val TOKEN_SERVICE_PROVIDER_ELO = 14
        private const val NETWORK_ELO = 12
        // Tap and Pay status codes for getActiveWalletId
        private const val STATUS_NO_ACTIVE_WALLET = 15002
        private const val STATUS_WALLET_ERROR = 15009
        private const val RESULT_CANCEL = Activity.RESULT_CANCELED
        /**
         * Custom result code the caller receives when the Tap and Pay client cannot connect.
         */
        private const val RESULT_NOT_SUPPORTED = 100
    }

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: PushProvisioningViewModel by viewModels { factory }

    /**
     * Called by the auto-managed client on a connection failure, so the caller sees
     * RESULT_NOT_SUPPORTED (100).
     */
    private val errorCallback = GoogleApiClient.OnConnectionFailedListener {
        setResult(RESULT_NOT_SUPPORTED)
        finish()
    }

    /**
     * Built on first use, which is the wallet check in onCreate; enableAutoManage ties the
     * connection to this activity's lifecycle and routes failures to errorCallback.
     */
    private val googleApiClient: GoogleApiClient by lazy {
        GoogleApiClient.Builder(applicationContext)
            .addApi(TapAndPay.TAP_AND_PAY_API)
            .enableAutoManage(this, errorCallback)
            .build()
    }

    private val tapAndPay: TapAndPay by lazy {
        TapAndPay.TapAndPay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gpay)

        verifyingWalletId()

        // Only the VISA branch requests a payload, so VISA constants are fixed here; first is the
        // payload text, whose bytes become the opaque card, and second supplies the display name
        // and last digits.
        viewModel.payloadState.observe(this, Observer<Pair<String, CardRequestPayment>> { result ->
            pushTokenize(
                buildRequestPushTokenizeRequest(
                    request = result.second,
                    tokenServiceProvider = TOKEN_SERVICE_PROVIDER_VISA,
                    network = NETWORK_VISA,
                    paymentCard = result.first.toByteArray()
                )
            )
        })

        // Any error emission ends the flow as a cancellation.
        viewModel.errorState.observe(this, Observer {
            setResult(RESULT_CANCEL)
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes not listed here are ignored.
        when (requestCode) {
            // The tokenize data is forwarded with the resultCode the wallet returned.
            REQUEST_PUSH_TOKENIZE -> {
                setResult(resultCode, data)
                finish()
                return
            }
            REQUEST_CHOOSE_CARD -> {
                // This result only shows its code in a toast; the activity stays open and no
                // result is set.
                Toast.makeText(
                    applicationContext,
                    "Voltar botao de aprovisionamento. resultCode: $resultCode",
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
            // After a wallet is created or activated, the check runs again and, on success,
            // continues into push. A cancelled wallet screen cancels the push.
            REQUEST_CODE_ACTIVATE_WALLET,
            REQUEST_CODE_CREATE_WALLET -> {
                if (resultCode == RESULT_OK) verifyingWalletId() else { setResult(RESULT_CANCEL); finish() }
                return
            }
        }
    }

    private fun verifyingWalletId() {
        // Asynchronous; the outcome arrives in the callback below.
        tapAndPay.getActiveWalletId(googleApiClient)
            .setResultCallback { result: TapAndPay.GetActiveWalletIdResult ->
                if (result.status.isSuccess) {
                    try {
                        // If push throws UnsupportedOperationException, its message is shown and
                        // the activity finishes without setResult, so the caller gets the default
                        // RESULT_CANCELED.
                        push(result.activeWalletId)
                    } catch (e: UnsupportedOperationException) {
                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                        finish()
                    }
                } else {
                    when (result.status.statusCode) {
                        STATUS_NO_ACTIVE_WALLET -> {
                            // Opens the wallet creation screen; its result returns to
                            // onActivityResult under REQUEST_CODE_CREATE_WALLET.
                            tapAndPay.createWallet(googleApiClient, this, REQUEST_CODE_CREATE_WALLET)
                        }
                        STATUS_WALLET_ERROR -> {
                            setResult(RESULT_CANCEL)
                            finish()
                        }
                        else -> {
                            // Any other status only shows a toast, and the activity stays open.
                            Toast.makeText(this, "Erro walletId", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
    }

    @Throws(UnsupportedOperationException::class)
    private fun push(walletIdActived: String) {
        // When the extra is absent, nothing further happens.
        intent.getParcelableExtra<PushProvisioning>("EXTRA_PUSH_PROVISIONING")?.let { pushProvisioning ->

            tapAndPay.getStableHardwareId(googleApiClient)
                .setResultCallback { result: TapAndPay.GetStableHardwareIdResult ->
                    if (result.status.isSuccess) {
                        when (pushProvisioning.bandeira) {
                            Bandeira.ELO -> {
                                // ELO needs no server round trip: the payload is built here and
                                // the push starts right away.
                                pushTokenize(buildRequestPushTokenizeRequestToElo(pushProvisioning.cardRequestPayment))
                                Adjust.trackEvent(AdjustEvent("lf5s2b"))
                            }
                            Bandeira.VISA -> {
                                // The push for VISA continues in the payloadState observer once
                                // the view model emits.
                                viewModel.getPayload(
                                    cardRequestPayment = pushProvisioning.cardRequestPayment,
                                    walletId = walletIdActived,
                                    idHardwareDevice = result.stableHardwareId
                                )
                                Adjust.trackEvent(AdjustEvent("8hzr4q"))
                            }
                            else -> {
                                Toast.makeText(this, "Bandeira não suportada", Toast.LENGTH_LONG).show()
                                finish()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Serializes the card number, holder, expiry formatted with DTF_MONTH_YEAR and the current
     * time in milliseconds to JSON. It then Base64-encodes that JSON URL-safe and removes the
     * newlines Base64 inserts when wrapping. The result is wrapped in an EloRequest and serialized
     * again.
     */
    private fun cardRequestPaymentToEloRequestPayment(cardPayment: CardRequestPayment): String {
        val gson = CardDescriptor(
            cardPayment.plasticNumber,
            cardPayment.cardHolderName,
            cardPayment.validationDate.format(DateUtils.DTF_MONTH_YEAR),
            Date().time
        ).toJson()

        val encodeUrlSafe = Base64.encodeToString(gson.toByteArray(), Base64.URL_SAFE)
        val encodeWithoutSign = encodeUrlSafe.replace("\n", "")
        return EloRequest("0001", encodeWithoutSign).toGson()
    }

    internal fun buildRequestPushTokenizeRequestToElo(request: CardRequestPayment): PushTokenizeRequest {
        val cardPaymentString = cardRequestPaymentToEloRequestPayment(request)
        // The whole EloRequest JSON is Base64-encoded a second time, newlines are stripped, and
        // the ASCII bytes of that text become the opaque card; '=' padding stays because only
        // URL_SAFE is set.
        val cardPaymentB64 = Base64.encodeToString(cardPaymentString.toByteArray(), Base64.URL_SAFE)
            .replace("\n", "")
            .toByteArray()
        return buildRequestPushTokenizeRequest(
            request = request,
            tokenServiceProvider = TOKEN_SERVICE_PROVIDER_ELO,
            network = NETWORK_ELO,
            paymentCard = cardPaymentB64
        )
    }

    private fun buildRequestPushTokenizeRequest(
        request: CardRequestPayment,
        tokenServiceProvider: Int,
        network: Int,
        paymentCard: ByteArray
    ): PushTokenizeRequest {
        return PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(paymentCard)
            .setNetwork(network)
            .setTokenServiceProvider(tokenServiceProvider)
            .setDisplayName(request.cardHolderName)
            .setLastDigits(request.plasticNumber.substring(request.plasticNumber.length - 4))
            .build()
    }

    internal fun pushTokenize(request: PushTokenizeRequest) {
        // Opens the wallet's tokenize screen; its result comes back under REQUEST_PUSH_TOKENIZE
        // and is forwarded to the caller unchanged.
        tapAndPay.pushTokenize(
            googleApiClient, this,
            request,
            REQUEST_PUSH_TOKENIZE
        )
    }
}
