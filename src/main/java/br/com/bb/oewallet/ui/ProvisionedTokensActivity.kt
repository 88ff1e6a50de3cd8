/*
 * Shows the provisioned tokens of one card, taking the card number and brand code from the
 * launching Intent. The list fragment fills fragmentContainer on first creation, and
 * startEditProvisionedTokensFragment pushes the edit screen onto the back stack over it.
 * finishActivity ends the screen with RESULT_OK and returns a command code to the caller. Back and
 * the up arrow pop the edit screen before the activity itself closes.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.ComandoAprovisionamento
import br.com.bb.oewallet.entity.TokenGoogle

class ProvisionedTokensActivity : BaseActivity() {


    /**
     * Both extras are read once, on first use, and a missing extra gives 0.
     */
    private val plasticNumber by lazy {
        intent.getLongExtra("EXTRA_CARD", 0)
    }

    private val brandCode by lazy {
        intent.getIntExtra("EXTRA_BRAND_CODE", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provisioned_tokens)

        setupToolbar()
        // Puts the token list in fragmentContainer on first creation; a restored state keeps its fragments.
        if (savedInstanceState == null) initialFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The caller reads the command's codigo from EXTRA_COMMAND.
     */
    fun finishActivity(comandoAprovisionamento: ComandoAprovisionamento) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("EXTRA_COMMAND", comandoAprovisionamento.codigo)
        })
        finish()
    }

    private fun initialFragment() {
        val fragment = ListProvisionedTokensFragment.newInstance(plasticNumber)
        // The fragment's class name is used as its tag.
        val name = fragment::class.java.name
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, name).commit()
    }

    fun startEditProvisionedTokensFragment(token: TokenGoogle) {
        val editFragment = EditProvisionedTokensFragment.newInstance(token, brandCode)
        val name = editFragment::class.java.name
        // The second animation pair plays on pop. The entry is named after the edit fragment's
        // class, so popping it returns to the list.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.fragmentContainer, editFragment, EditProvisionedTokensFragment::class.java.name)
            .addToBackStack(name)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow takes the same path as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With an edit screen on the stack, the pop happens synchronously and the list shows
        // again. With an empty stack, the default handling finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

}
