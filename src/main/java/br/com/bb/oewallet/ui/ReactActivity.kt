/*
 * Gate screen that clears client-preferences on every start and then opens ReactNativeActivity.
 * Until the "update" flag in migration_preferences is true, it first has the view model load
 * existing client data. A loaded client marks MigrateModule to change its id and stores the old
 * device id; no loaded client sets "update", so later starts skip the check. The activity finishes
 * on pause, which keeps it out of the back stack.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import br.com.bb.android.reactnative.ReactNativeActivity
import br.com.bb.android.reactnative.connector.ConnectorManager
import br.com.bb.android.reactnative.migrate.MigrateModule
import br.com.bb.oewallet.viewmodel.MigrationViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class ReactActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: MigrationViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commit writes synchronously, so the clear is complete before anything else runs.
        getSharedPreferences("client-preferences", Context.MODE_PRIVATE).edit().clear().commit()
        getSharedPreferences("migration_preferences", Context.MODE_PRIVATE).let { sharedPrefs ->
            if (!sharedPrefs.getBoolean("update", false)) {
                viewModel.loadedClient.observe(this, Observer {
                    // When a client is found, "update" is not set, so the check repeats on the
                    // next start.
                    if (viewModel.loadedClient.value!!) {
                        MigrateModule.hasIdToChange = true
                        sharedPrefs.edit().putString("oldDeviceId", (viewModel.loginData.value)?.deviceId)
                            .commit()
                    } else {
                        sharedPrefs.edit().putBoolean("update", true).commit()
                    }
                    // The header is added and React Native opened in both branches, after the
                    // preferences are written.
                    ConnectorManager().addNickNameHeader(this)
                    startActivity(Intent(this, ReactNativeActivity::class.java))
                })
                viewModel.loadData()
            } else {
                startActivity(Intent(this, ReactNativeActivity::class.java))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        finish()
    }

}
