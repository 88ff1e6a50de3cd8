/*
 * Shows the QR code passed in by UnlockTutorialPresentationActivity and waits up to 45 seconds for
 * a login to complete. Two timers start together in onCreate: one calls retryLogin on the view
 * model about every 3 seconds, and the other shows the remaining seconds and closes the screen
 * when time runs out. When resultLogin emits, the login data is returned as RESULT_OK and the
 * activity finishes. Back is ignored, so the screen closes only on a login result or on timeout.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.viewmodel.UnlockTutorialPresentationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_success_unlock_terminal.*

class SuccessTutorialActivity : BaseActivity() {

    companion object {
        /**
         * 45000 ms is 45 seconds, the limit shared by both the polling timer and the visible
         * countdown.
         */
        private const val TIME_LIMIT = 45000L
        private const val ONE_SECOND = 1000L
    }

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by viewModels<UnlockTutorialPresentationViewModel> { factory }
    private var retryTimer: CountDownTimer? = null
    private var countdownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_unlock_terminal)
        setupToolbar()


        val code = intent.getStringExtra("EXTRA_QR_CODE")

        tv_code.text = code

        // Both timers start before setup registers the observer, so polling begins as soon as the
        // screen opens.
        retryTimer = retryServerByTime()
        countdownTimer = initTimeToWriteTheCodeInTAA()
        setup()
    }

    private fun setup() {
        // The login data becomes the activity result, and finishing here leads to onDestroy, which
        // stops both timers.
        viewModel.resultLogin.observe(this){ loginData ->
            Intent().apply {
                putExtra("EXTRA_LOGIN_DATA_TUTORIAL_TAA", loginData)
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    // Leaving this empty blocks back navigation.
    override fun onBackPressed() {
        // DO NOTHING
    }

    override fun onDestroy() {
        // The timers are cancelled before destruction so they stop calling retryLogin or finish on
        // a dead activity.
        retryTimer?.cancel()
        countdownTimer?.cancel()
        super.onDestroy()
    }

    // Polls the login every 3 seconds while the code can still be typed in.
    private fun retryServerByTime() = object: CountDownTimer(TIME_LIMIT, 3000){
        // Each tick asks the view model to retry; any success arrives through the resultLogin
        // observer in setup.
        override fun onTick(timeTick: Long) {
            viewModel.retryLogin()
        }

        // Nothing happens here because the countdown timer, which has the same limit, handles the
        // timeout.
        override fun onFinish() {

        }
    }.start()


    private fun initTimeToWriteTheCodeInTAA() = object : CountDownTimer(TIME_LIMIT,
        ONE_SECOND){
        override fun onTick(timeTick: Long) {
            // Integer division drops the fraction, so 44600 ms left shows as 44.
            tv_time.text = "${timeTick/ ONE_SECOND} Segundos restantes."
        }

        override fun onFinish() {

            // No result is set, so the caller receives the default RESULT_CANCELED.
            this@SuccessTutorialActivity.finish()
        }
    }.start()


    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = getString(R.string.liberacao)
    }



}
