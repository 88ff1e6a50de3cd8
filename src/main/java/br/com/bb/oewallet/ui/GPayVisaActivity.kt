/*
 * Takes the string passed in EXTRA_TEXT, hands it to GPayVisaViewModel to work out who is asking,
 * and reacts to the LiveData streams that view model emits. For a recognised requester the
 * activation params are Base64-decoded and sent to ReactNativeActivity in a JSON
 * navigateParameters extra marked VISA. That activity's result is turned into a STEP_UP_RESPONSE
 * extra and returned to the caller, and this screen then finishes. Every other emission also ends
 * the screen: token activation finishes with RESULT_OK after 1500 ms, a message shows a toast and
 * cancels after 1500 ms, and the unlogged error opens a dialog that forwards the payload to
 * LoginActivity.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.bb.android.reactnative.ReactNativeActivity
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.GPayVisaViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerAppCompatActivity

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONObject

class GPayVisaActivity : DaggerAppCompatActivity() {

    companion object

    /**
     * Request code passed to startActivityForResult in goAppOurocardNative; onActivityResult
     * ignores any result whose request code differs from it.
     */
    private var REACT_NATIVE_LOGIN = 9999

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Read from the intent on first access, which happens only in the login dialog button handler,
     * so LoginActivity gets the same string this screen received.
     */
    private val payload by lazy { intent.getStringExtra(Intent.EXTRA_TEXT) }
    internal val viewModel by lazy {
        ViewModelProviders.of(
                this,
                factory
        ).get(GPayVisaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects factory during super.onCreate, so this call must come
        // before setupListeners first touches the lazy viewModel, or the lateinit factory would
        // still be unset.
        super.onCreate(savedInstanceState)
        setupListeners()

        val payload = intent.getStringExtra(Intent.EXTRA_TEXT)
        // With no payload nothing is identified, and showError both shows the fallback text and
        // schedules the cancel that closes the screen.
        if (payload != null) {
            viewModel.identificaRequisitante(payload)
        } else {
            showError(getString(R.string.requisitante_nao_identificado))
        }
    }

    /**
     * A null or empty msg falls back to the requisitante_nao_identificado text. In both cases the
     * screen is always closed with RESULT_CANCELED 1500 ms later.
     */
    private fun showError(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.requisitante_nao_identificado),
                Toast.LENGTH_LONG
            ).show()
        }
        // The timer thread is not a daemon, so it keeps running until cancel is called, which is
        // why the task cancels its own timer after finishing the activity.
        val timer = Timer("Ativando Token", false)
        timer
                .schedule(
                        object : TimerTask() {
                            override fun run() {
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                                timer.cancel()
                            }
                        },
                        1500
                )
    }

    /**
     * The params arrive as Base64 text and are decoded before being put in the JSON, and the brand
     * written is always the literal VISA.
     */
    private fun goAppOurocardNative(digitalwallet_activation_params: String, cardBrand: String) {
        val jsonObject = JSONObject()

        // Base64.decode with DEFAULT flags turns "aGVsbG8=" into the bytes of "hello", which
        // String then reads as UTF-8. Input that is not valid Base64 makes decode throw
        // IllegalArgumentException, and nothing here catches it.
        val actual = digitalwallet_activation_params.toByteArray(charset("UTF-8"))
        val decodedValue = Base64.decode(actual, Base64.DEFAULT)
        jsonObject.put("digitalwallet_activation_params", String(decodedValue))

        jsonObject.put("digitalwallet_activation_card_brand", "VISA")

        // Create intent to ready data in react native activity
        val intent = Intent(applicationContext, ReactNativeActivity::class.java)
        // The JSON travels as a string holding the decoded params and the VISA brand.
        intent.putExtra("navigateParameters", jsonObject.toString())
        startActivityForResult(intent, REACT_NATIVE_LOGIN)
    }

    private fun setupListeners() {

        // All five recognised requester streams lead to the same launch; only the unidentified
        // stream differs, passing the localized message back to the view model.
        viewModel.run {
            requisitanteWhatsApp.observe(this@GPayVisaActivity, Observer { digitalwallet_activation_params ->
                goAppOurocardNative(digitalwallet_activation_params, "VISA")
            })
            requisitanteSamsung.observe(this@GPayVisaActivity, Observer { digitalwallet_activation_params ->
                goAppOurocardNative(digitalwallet_activation_params, "VISA")
            })
            requisitanteGoogle.observe(this@GPayVisaActivity, Observer { digitalwallet_activation_params ->
                goAppOurocardNative(digitalwallet_activation_params, "VISA")
            })
            requisitanteMercadoPago.observe(this@GPayVisaActivity, Observer { digitalwallet_activation_params ->
                goAppOurocardNative(digitalwallet_activation_params, "VISA")
            })
            requisitanteGarminPay.observe(this@GPayVisaActivity, Observer { digitalwallet_activation_params ->
                goAppOurocardNative(digitalwallet_activation_params, "VISA")
            })
            requisitanteNaoIdentificado.observe(this@GPayVisaActivity, Observer {
                val message = getString(R.string.requisitante_nao_identificado)
                viewModel.mensagemRequisitanteNaoIdentificado(message)
            })
        }

        // The emitted value is ignored; any emission closes the screen with RESULT_OK after the
        // same 1500 ms non-daemon timer pattern that showError uses.
        viewModel.ativarTokenState.observe(this@GPayVisaActivity, Observer {
            val timer = Timer("Ativando Token", false)
            timer
                    .schedule(
                            object : TimerTask() {
                                override fun run() {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                    timer.cancel()
                                }
                            },
                            1500
                    )
        })

        // Any message emitted here ends the screen, because showError always schedules the cancel.
        viewModel.snackbarMessage.observe(this@GPayVisaActivity, Observer { snackbar ->
            showError(snackbar.msg)
        })

        // The dialog cannot be dismissed by back or an outside tap, so its button is the only way
        // out. That button opens LoginActivity with the payload under
        // EXTRA_INTEGRATION_PAYMENT_VISA and finishes without setting a result.
        viewModel.errorDialogUnlogged.observe(this@GPayVisaActivity, Observer {
            AlertDialog.Builder(this@GPayVisaActivity, R.style.AlertDialog).setTitle(R.string.atencao).apply {
                this.setMessage(it)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok_entendi) { dialog, id ->
                            dialog.dismiss()
                            val intent = Intent(this@GPayVisaActivity, LoginActivity::class.java)
                            intent.putExtra("EXTRA_INTEGRATION_PAYMENT_VISA", payload)
                            startActivity(intent)
                            finish()
                        }
            }.show()
        })
    }

    /**
     * RESULT_OK maps to accepted. Any other code, for example 5, is passed back unchanged with
     * failure. Whatever the code, the screen finishes once the request code matches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REACT_NATIVE_LOGIN) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("STEP_UP_RESPONSE", "accepted")
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                Activity.RESULT_CANCELED -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("STEP_UP_RESPONSE", "failure")
                    setResult(resultCode, returnIntent)
                }
                else -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("STEP_UP_RESPONSE", "failure")
                    setResult(resultCode, returnIntent)
                }
            }
            finish()
        }
    }
}
