/*
 * Drives a screen for requesting an additional card. On creation it reads the card account, MCI
 * and branch from the launching intent and asks the view model to verify restrictions. It then
 * observes the view model's loading, error and restriction-success data. While loading it blocks
 * touches, and once restrictions pass it swaps in the additional-data fragment for the same card
 * account. Subscriptions happen only when the intent carries extras.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResourceObserver
import br.com.bb.oewallet.extension.hide
import br.com.bb.oewallet.extension.show
import br.com.bb.oewallet.viewmodel.RequestAdditionalCardViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_request_additional_card.*

class RequestAdditionalCardActivity : BaseActivity() {

    // Must be injected before viewModel is first read, which happens inside subscribe during
    // onCreate.
    @Inject
    lateinit var factory: ViewModelFactory

    // Created lazily on first access and scoped to this activity, so it survives configuration
    // changes.
    private val viewModel by viewModels<RequestAdditionalCardViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_additional_card)
        setupToolbar()
        // Runs after setContentView because the observers reference view_loading from the inflated
        // layout.
        subscribe()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 1 ends this screen as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    private fun subscribe() {
        intent.extras?.let { extra ->
            viewModel.run {
                // The !! on getParcelable throws if the card account extra is absent, while
                // missing MCI or branch ints are read as 0.
                verifyRestrictions(
                    extra.getParcelable("EXTRA_CARD_ACCOUNT")!!,
                    extra.getInt("MCI"),
                    extra.getInt("EXTRA_BRANCH")
                )
                // True shows the overlay and sets FLAG_NOT_TOUCHABLE so taps are ignored during
                // the request, and false hides it and clears the flag to restore input.
                loading.observe(this@RequestAdditionalCardActivity, Observer {
                    if (it) {
                        view_loading.show {
                            view_loading.visibility = View.VISIBLE
                            window?.apply {
                                setFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                )
                            }
                        }
                    } else {
                        view_loading.hide {
                            view_loading.visibility = View.GONE
                            window?.apply {
                                clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                )
                            }
                        }
                    }
                })
                // The URL and device nickname are read once here, when the observer is built, not
                // when an error arrives.
                error.observe(
                    this@RequestAdditionalCardActivity,
                    ErrorResourceObserver(
                        this@RequestAdditionalCardActivity,
                        extra.getInt("MCI").toString(),
                        viewModel.url.value,
                        viewModel.deviceNickname.value
                    )
                )
                checkRestrictionsSuccess.observe(this@RequestAdditionalCardActivity, Observer {
                    // The card account is read again from the same extras for the fragment, and
                    // the false flag is passed through to replace.
                    replace(
                        RequestAdditionalDataFragment.newInstance(extra.getParcelable("EXTRA_CARD_ACCOUNT")!!),
                        "RequestAdditionalDataFragment", false
                    )
                })
            }
        }
    }
}
