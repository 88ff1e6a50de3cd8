/*
 * Shows support contacts in a sectioned list, a WhatsApp chat entry plus two phone sections built
 * from typed-array resources, and places a call when a number is tapped. Tapping stores the number
 * in phoneNumber, then either dials at once, shows a snackbar that leads to app settings, or asks
 * for CALL_PHONE permission. onRequestPermissionsResult reads the stored number back to dial after
 * a grant. The mci value, requested on each onStart, is reported with the screen path whenever the
 * view model emits it.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.sectioned.SectionedRecyclerViewAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.helper.WhatsappHelper
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.PhonesViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.activity_phones.*

class PhonesActivity : BaseActivity() {

    // Holds the last tapped number so the permission callback, which gets no number of its own,
    // can dial it after the user grants access.
    private var phoneNumber: String? = null

    private val viewModel: PhonesViewModel by viewModels { factory }
    @Inject
    lateinit var factory: ViewModelFactory

    private val phoneAdapter by lazy {
        SectionedRecyclerViewAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_phones)
        setupToolbar()
        subscribe()

        getPhones(R.array.central_relacionamento_bb)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = phoneAdapter.apply {
            addSection("whatsapp", getWhatsappSection())
            addSection("central", getPhones(R.array.central_relacionamento_bb))
            addSection("outros", getPhones(R.array.outros_telefones))
        }
    }

    // Asks for mci on every start, so the observer set up in onCreate can report the screen again
    // each time it becomes visible.
    override fun onStart() {
        super.onStart()
        viewModel.getMci()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun subscribe() {
        viewModel.mci.observe(this) { mci ->
            sendScreenToPiwik(activityPath, activityTitle, mci, viewModel.deviceNickname.value)
        }
    }

    // For a typed array of [titleRes, arrA, arrB], arrays becomes [null, arrA, arrB], giving a
    // section with two entries built from arrA and arrB.
    private fun getPhones(arrayRes: Int): PhoneSection {
        val typedArray = resources.obtainTypedArray(arrayRes)
        // The first entry holds the section title, the rest hold [number, label] pairs
        lateinit var title: String
        // Index 0 maps to null so filterNotNull drops it. Each later string array must have at
        // least two entries (number, label), or array[1] throws.
        val arrays: Array<Array<String>?> = Array(typedArray.length()) { i ->
            val resId = typedArray.getResourceId(i, 0)
            if (i == 0) {
                title = resources.getString(resId)
                null
            } else
                resources.getStringArray(resId)
        }
        // Recycled only after every resource id has been read, since the typed array must not be
        // used once recycled.
        typedArray.recycle()

        return PhoneSection(
            title = title,
            list = arrays.filterNotNull().map { array -> TelefoneContato(array[0], array[1]) },
            listener = phoneCallListener()
        )
    }

    // Every phone section gets its own copy of this lambda, and all copies share the single
    // phoneNumber field.
    private fun phoneCallListener(): (String) -> Unit {
        return { phone: String ->
            phoneNumber = phone

            if (ContextCompat.checkSelfPermission(this@PhonesActivity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // True after an earlier denial without "don't ask again", so the snackbar sends
                // the user to app settings instead of asking again here.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this@PhonesActivity,
                        Manifest.permission.CALL_PHONE)) {
                    SnackbarUtil.make(recycler_view, ErrorResource.Snackbar.info(getString(R.string.msg_permissao_ligacao)))
                        ?.setAction(android.R.string.ok) {
                            startActivity(IntentHelper.appSettings(this@PhonesActivity))
                        }?.show()
                } else
                    ActivityCompat.requestPermissions(this@PhonesActivity,
                        arrayOf(Manifest.permission.CALL_PHONE), 1)
            } else {
                // With the permission already held, ACTION_CALL dials straight away and shows no
                // dialer screen first.
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
            }
        }
    }

    private fun getWhatsappSection(): WhatsappSection {
        return WhatsappSection(getString(R.string.atendimento_via_chat),
            listOf(getString(R.string.whatsapp_label)),
            whatsappListener())
    }

    // Inside this lambda, this is the activity, which is passed on as the context for opening
    // WhatsApp.
    private fun whatsappListener(): () -> Unit {
        return { WhatsappHelper.openWhatsappOurocard(this) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Matches the request code 1 passed to requestPermissions in the call listener.
            1 -> {
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                // grantResults is empty when the request is cancelled. A denial, or no app able to
                // handle the call, ends here without any message to the user.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    packageManager != null && callIntent.resolveActivity(packageManager) != null) {
                    startActivity(callIntent)
                }
            }
        }
    }
}
