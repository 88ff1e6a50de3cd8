/*
 * Hosts the limit screens as fragments swapped inside one container with slide animations. The
 * "limit_screen" extra picks the first fragment: LimitsOptionsFragment when the extra is 0 or
 * absent, LimitsFragment otherwise. That first fragment is kept off the back stack, so backing out
 * of it closes the activity. Back from the success fragment closes the activity with RESULT_OK
 * instead of popping.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import br.com.bb.oewallet.R
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_limits.*

class LimitsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limits)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        startInitialFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true marks the up action as handled; other items return false.
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // The success fragment is found by the tag "change_limit_emergency". It needs
        // getFragmentTag() to return that tag for the result to be sent.
        if (supportFragmentManager.findFragmentByTag("change_limit_emergency") is LimitsChangeSuccessFragment) {
            finishWithResult()
        } else {
            super.onBackPressed()
        }
    }

    private fun startInitialFragment() {
        val default = intent.getIntExtra("limit_screen", 0)
        val fragment = if (default == 0) LimitsOptionsFragment() else LimitsFragment()
        replaceFragment(fragment, false)
    }

    fun replaceFragment(fragment: BaseFragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
        // The last two animations play when this entry is popped from the back stack.
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        // Replace removes whatever fragment is in the container, and the new fragment is tagged
        // with getFragmentTag() for later lookup.
        transaction.replace(R.id.container, fragment, fragment.getFragmentTag())
        if (addToBackStack) {
            transaction.addToBackStack(fragment.tag)
        }
        transaction.commit()
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
