/*
 * Runs the create-or-edit flow for a virtual card from a mode, an optional card and a card account
 * read from the launching intent. When creating, the first screen is the terms fragment; when
 * editing, it is the form fragment. Each mci value the view model emits sends a screen-tracking
 * event built from the toolbar title and subtitle, so the toolbar is set up first. Limit values
 * returned by the limit editing screen are written back into the view model.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.CustomizableLimit
import br.com.bb.oewallet.entity.LimitType
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel.Mode
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject

class CreateOurocardEActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The view model is built by the injected factory, so injection must fill factory before
     * viewModel is first read.
     */
    private val viewModel by viewModels<CreateOurocardEViewModel> { factory }

    private val mode: Mode by lazy {
        // A missing or non-Mode extra falls back to CREATE, so an intent without EXTRA_MODE opens
        // the terms screen.
        intent.getSerializableExtra("EXTRA_MODE") as? Mode ?: Mode.CREATE
    }

    private val card: Cartao? by lazy {
        intent.getParcelableExtra("EXTRA_CARD")
    }

    private val cardAccount: ContaCartao? by lazy {
        intent.getParcelableExtra("EXTRA_CARD_ACCOUNT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_ourocard_e)

        setupToolbar()

        if (mode == Mode.CREATE) {
            // Both branches need the card account; requireNotNull throws IllegalArgumentException
            // if EXTRA_CARD_ACCOUNT was absent.
            replace(
                CreateOurocardETermFragment.newInstance(requireNotNull(cardAccount), mode, card),
                "CreateOurocardETermFragment"
            )
        } else {
            replace(CreateOurocardEFragment.newInstance(requireNotNull(cardAccount), mode, card), "CreateOurocardEFragment")
        }

        viewModel.mci.observe(this, Observer {
            val properties = if (mode == Mode.EDIT)
                // In edit mode the subtitle from setupToolbar, for example "final 1234", goes out
                // as finalCardNumber; in create mode the event carries no extra properties.
                linkedMapOf("finalCardNumber" to supportActionBar?.subtitle.toString())
            else
                null

            sendScreenToPiwik(
                activityPath,
                supportActionBar?.title.toString(),
                it,
                viewModel.deviceNickname.value,
                properties
            )
        })
    }

    override fun onStart() {
        super.onStart()

        viewModel.mci_2
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)

            if (mode == Mode.EDIT) {
                setTitle(R.string.alterar_cartao_virtual)
                card?.let {
                    // For a numeroPlastico of 5555666677778888 this shows "final 8888"; a value
                    // shorter than four characters is shown whole.
                    subtitle = "final ${it.numeroPlastico.toString().takeLast(4)}"
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Limit chosen on the limit editing screen
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            val limit: CustomizableLimit? = data?.getParcelableExtra("EXTRA_CUSTOMIZABLE_LIMIT")
            val value: BigDecimal = data?.getSerializableExtra("EXTRA_LIMIT_VALUE") as BigDecimal

            // Only a PURCHASE limit updates transactionValueLimit; any other type, or a missing
            // limit extra (null type), updates cardLimit.
            if (limit?.type == LimitType.PURCHASE) {
                viewModel.transactionValueLimit.value = value
            } else {
                viewModel.cardLimit.value = value
            }
        }
    }
}
