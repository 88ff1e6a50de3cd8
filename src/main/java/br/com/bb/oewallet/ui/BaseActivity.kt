/*
 * Base class for the app's activities. It injects dependencies and applies the theme before
 * super.onCreate. While resumed, it answers unauthorized broadcasts with a session-expired dialog
 * that leads to LoginActivity. It also hosts fragments in the mainContent container, forwards
 * Piwik analytics with the application context, and handles the Up button.
 */
package br.com.bb.oewallet.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.sendEventToPiwik
import br.com.bb.oewallet.extension.sendScreenToPiwik
import dagger.android.AndroidInjection

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Always YELLOW here. setTheme has to run before super.onCreate so that views inflated
     * afterwards use the theme.
     */
    private var theme: OurocardTheme = OurocardTheme.YELLOW

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setTheme(theme.themeResId)
        super.onCreate(savedInstanceState)
    }

    /**
     * Handles ACTION_ERROR_UNAUTHORIZED local broadcasts. It is registered in onResume and
     * unregistered in onPause, so only a resumed activity shows the dialog.
     */
    private val unauthorizedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            AlertDialog.Builder(this@BaseActivity, R.style.AlertDialog)
                    .setTitle(R.string.sessao_expirada)
                    .setMessage(R.string.msg_sessao_expirada)
                    .setPositiveButton(android.R.string.ok) { _, _ -> startLoginActivity(context) }
                    .setOnCancelListener { startLoginActivity(this@BaseActivity) }
                    .show()
        }

        private fun startLoginActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears every activity in the task and leaves LoginActivity
            // on its own, so Back cannot return to the expired session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private val unauthorizedFilter: IntentFilter by lazy {
        IntentFilter("ACTION_ERROR_UNAUTHORIZED")
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(unauthorizedReceiver, unauthorizedFilter)
    }

    /**
     * The fragment shown in the mainContent container, the same container BaseFragment.replace
     * uses.
     */
    val fragmentCurrent: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.mainContent)

    /**
     * Returns the fully qualified class name, for example br.com.bb.oewallet.ui.LoginActivity. It
     * returns an empty string for classes with no canonical name, such as anonymous or local
     * classes.
     */
    fun getActivityPath(): String = this.javaClass.canonicalName ?: ""

    /**
     * Property form of getActivityPath. The JvmName stops its getter from clashing with the
     * getActivityPath method on the JVM.
     */
    val activityPath: String
        @JvmName("activityPathValue") get() = getActivityPath()

    /**
     * The action bar title when there is one, else the activity title.
     */
    val activityTitle: String
        get() = (supportActionBar?.title ?: title).toString()

    /**
     * Shows fragment in the mainContent container under customTag. With addToBackStack, Back
     * returns to the fragment it replaced.
     */
    fun replace(
        fragment: Fragment,
        customTag: String?,
        addToBackStack: Boolean = false,
        animacao: CustomAnimation? = null
    ) {
        supportFragmentManager.beginTransaction().apply {
            // The same enter and exit animations are reused for the pop direction, so going back
            // plays them too.
            animacao?.let { setCustomAnimations(it.enter, it.exit, it.enter, it.exit) }
            replace(R.id.mainContent, fragment, customTag)
            if (addToBackStack) addToBackStack(customTag)
        }.commit()
    }

    /**
     * Pops every fragment on the back stack, back to the first one shown.
     */
    fun popToRoot() {
        // A null name with POP_BACK_STACK_INCLUSIVE empties the whole stack. The pop is queued and
        // runs asynchronously.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun sendEventToPiwik(
        category: String,
        action: String?,
        name: String?,
        mci: String?,
        tipoDispositivo: String?
    ) {
        // Passing the application context as the first argument selects the top-level extension
        // function of the same name, not this method.
        sendEventToPiwik(applicationContext, category, action, name, mci, tipoDispositivo)
    }

    fun sendScreenToPiwik(
        path: String?,
        title: String?,
        mci: String?,
        tipoDispositivo: String?,
        parameters: LinkedHashMap<String, String>? = null
    ) {
        sendScreenToPiwik(applicationContext, path, title, mci, tipoDispositivo, parameters)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation has three cases. With no parent activity declared, the activity just
        // finishes. If the parent belongs to another task (shouldUpRecreateTask), a fresh back
        // stack is built from the parent chain. Otherwise it navigates up to the existing parent.
        return if (item.itemId == android.R.id.home) {
            val upIntent = NavUtils.getParentActivityIntent(this)
            if (upIntent == null) {
                supportFinishAfterTransition()
                true
            } else {
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities()
                } else {
                    NavUtils.navigateUpTo(this, upIntent)
                }
                true
            }
        } else {
            // Every item other than home gets the default handling.
            super.onOptionsItemSelected(item)
        }
    }

}
