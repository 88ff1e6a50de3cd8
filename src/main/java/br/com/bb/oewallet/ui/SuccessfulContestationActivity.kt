/*
 * Confirms a submitted contestation by showing the protocol number received in the intent and
 * offering a chat link that carries that number. Part of the chat label is colored, and a tap
 * calls startWhatsAppChat. That method opens the app named by R.string.whatsapp_package with a
 * prefilled message, or opens its store page when the package is not installed. Up navigation
 * returns to the declared parent activity. A phone-call path asks for CALL_PHONE at runtime before
 * dialing R.string.tel_central.
 */
package br.com.bb.oewallet.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import br.com.bb.oewallet.R

import kotlinx.android.synthetic.main.activity_successful_contestation.*

import java.net.URLEncoder

import kotlin.text.Charsets

class SuccessfulContestationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_successful_contestation)
        // A missing extra yields 0, and the screen then shows "0" as the protocol.
        val protocolNumber: Long =
            intent.getLongExtra("EXTRA_PROTOCOL_NUMBER", 0)

        setupToolbar()
        tv_protocolo_atendimento.text = protocolNumber.toString()
        setupWhatsAppTextView(protocolNumber)
    }

    /**
     * The argument is a package name; getPackageInfo throws NameNotFoundException when that
     * package is absent, which leaves installed false.
     */
    private fun whatsAppInstalled(uri: String): Boolean {
        var installed = false
        try {
            packageManager.getPackageInfo(uri, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return installed
    }

    private fun setupWhatsAppTextView(protocolNumber: Long) {

        val text = getString(R.string.msg_sucesso_contestacao)

        val spannable = SpannableString(text)
        val blueColor = ForegroundColorSpan(ContextCompat.getColor(applicationContext,
                R.color.bb_azul_turquesa))


        // Colors only the first occurrence of the whatsapp_exclamacao string, so the message text
        // must contain it; otherwise indexOf returns -1 for both ends of the span.
        spannable.setSpan(blueColor,
                text.indexOf(getString(R.string.whatsapp_exclamacao)),
                text.indexOf(getString(R.string.whatsapp_exclamacao)) + getString(R.string.whatsapp_exclamacao).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_label_whatsapp.setText(spannable, TextView.BufferType.SPANNABLE)
        // The whole label is the click target, not only the colored part.
        tv_label_whatsapp.setOnClickListener {

            startWhatsAppChat(protocolNumber)
        }
    }


    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With no parent declared the activity just finishes; otherwise it rebuilds the
                // back stack when the parent belongs to another task, or returns to the existing
                // parent.
                val upIntent = NavUtils.getParentActivityIntent(this)
                if (upIntent == null) {
                    supportFinishAfterTransition()
                } else {
                    if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                        val builder = TaskStackBuilder.create(this)
                        builder.addNextIntentWithParentStack(upIntent)
                        builder.startActivities()
                    } else {
                        NavUtils.navigateUpTo(this, upIntent)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 2189 matches the request code passed in attemptToCall, and any other code is ignored
            // here.
            2189 -> {
                // An empty grant array, which the platform delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // attemptToCall checks the permission again, and since it is now granted, it
                    // dials.
                    attemptToCall()
                } else {
                    Toast.makeText(
                            this,
                            getString(R.string.permissao_negada),
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun startWhatsAppChat(protocolNumber: Long) {
        val uri = getString(R.string.whatsapp_package)

        if (whatsAppInstalled(uri)) {
            val sendIntent = Intent(Intent.ACTION_VIEW)
            // setPackage limits the view intent to that app instead of letting the system pick a
            // handler.
            sendIntent.setPackage(uri)
            // The protocol is first put into whatsapp_message; then the phone and the message are
            // URL-encoded in UTF-8 and inserted into the whatsapp_url format, so spaces in the
            // message become "+".
            sendIntent.data = Uri.parse(
                    getString(
                            R.string.whatsapp_url,
                            URLEncoder.encode(getString(R.string.whatsapp_phone), Charsets.UTF_8.name()),
                            URLEncoder.encode(
                                    getString(
                                            R.string.whatsapp_message,
                                            protocolNumber.toString()
                                    ), Charsets.UTF_8.name()
                            )
                    )
            )
            startActivity(sendIntent)
        } else {
            // The store URI comes from inserting the package name into the uri_play_store format.
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    getString(
                                            R.string.uri_play_store,
                                            uri
                                    )
                            )
                    )
            )
        }
    }

    private fun attemptToCall() {
        // The permission is checked on every attempt, so if it has been revoked since, the flow
        // goes back to the request path.
        if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse(getString(R.string.tel_central))
            startActivity(callIntent)
        } else {
            // Below API 23 no request is made and nothing happens when the permission is missing;
            // from API 23 on, the answer arrives in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        2189
                )
        }
    }
}
