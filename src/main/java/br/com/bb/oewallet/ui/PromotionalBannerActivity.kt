/*
 * Shows a randomly chosen promotional banner and routes the user onward. onCreate sets the layout,
 * observes PromotionalBannerViewModel LiveData, then binds the buttons. Enter opens home with the
 * LoginData extra and records a new promotion date. Sign-up asks the view model to subscribe, and
 * its subscribePromotionalState event starts the next activity.
 */
package br.com.bb.oewallet.ui

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.IntentHelper
import br.com.bb.oewallet.viewmodel.PromotionalBannerViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.random.Random

class PromotionalBannerActivity : BaseActivity() {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Null when the intent has no extras or no LoginData under this key, in which case
     * goToHomeActivity does nothing on click.
     */
    private val loginData by lazy { intent.extras?.getParcelable<LoginData>("EXTRA_LOGIN_RESPONSE") }

    /**
     * The factory is only read on first access to viewModel, which happens inside subscribe(), so
     * it must be injected before then.
     */
    private val viewModel by viewModels<PromotionalBannerViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, whose findViewById calls need the inflated
        // buttons to exist.
        selectLayout()
        subscribe()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        viewModel.mci_2
    }

    private fun subscribe() {
        viewModel.subscribePromotionalState.observe(this, Observer {
            startActivity(IntentHelper.disneyActivity(applicationContext))
        })

        viewModel.mci.observe(this, Observer {
            // Each mci emission sends the screen name with that value and the current
            // deviceNickname value, which is null if that LiveData has not been set yet.
            sendScreenToPiwik(
                activityPath,
                "Banner Promocional",
                it,
                viewModel.deviceNickname.value
            )
        })
    }

    private fun setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        findViewById<RelativeLayout>(R.id.btn_enter).setOnClickListener {
            goToHomeActivity()
        }

        findViewById<RelativeLayout>(R.id.btn_cadastra).setOnClickListener {
            viewModel.subscribePromotional()
        }
    }

    private fun goToHomeActivity() {
        loginData?.let {
            val intent = IntentHelper.homeActivity(this, it)
            startActivity(intent)
            viewModel.setNewDateToShowPromotion()
            finish()
        }
    }

    // Picks one of the three banner layouts at random
    private fun selectLayout() {
        // nextInt(3) yields 0 to 2, so adding 1 lands exactly on the three branches, e.g. 2
        // becomes 3 and selects banner layout 3.
        when (Random.nextInt(3) + 1) {
            1 -> setContentView(R.layout.activity_promotional_banner_1)
            2 -> setContentView(R.layout.activity_promotional_banner_2)
            3 -> setContentView(R.layout.activity_promotional_banner_3)
        }
    }
}
