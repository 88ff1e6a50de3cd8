/*
 * Hosts the Disney flow in one container, disneyRootView. It starts with the subscribe fragment
 * and lets callers swap in a success or failure fragment. loading shows or hides a loading overlay
 * and toggles window focus. Every swap uses replace without a back stack entry, so only one of
 * these fragments is shown at a time.
 */
package br.com.bb.oewallet.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.StatusIncricao

class DisneyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disney)

        // The translucent status flags are only applied on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // After recreation the FragmentManager restores the current fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()

        transaction.replace(
            R.id.disneyRootView,
            DisneySubscribeFragment(),
            "DisneySubscribeFragment"
        )
        transaction.commit()
    }

    /**
     * The result is split into the text in first and the status in second for the success
     * fragment. With no back stack entry, Back does not bring the subscribe screen back.
     */
    fun success(result: Pair<String, StatusIncricao>) {
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.disneyRootView,
            DisneySuccessFragment.newInstance(
                result.first,
                result.second
            ),
            DisneySuccessFragment::class.java.name
        )

        transaction.commit()
    }

    /**
     * The text may be null and is passed on unchanged to the failure fragment.
     */
    fun unsuccess(text: String?) {
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.disneyRootView,
            DisneyUnsuccessFragment.newInstance(text),
            DisneyUnsuccessFragment::class.java.name,
        )

        transaction.commit()
    }

    /**
     * true shows the overlay and makes the window stop taking input focus. false hides the overlay
     * and clears that flag, so each show call needs a matching hide.
     */
    fun loading(boolean: Boolean) {
        if (boolean) {
            findViewById<FrameLayout>(R.id.view_loading).visibility = View.VISIBLE
            // The second argument is the mask, so only FLAG_NOT_FOCUSABLE is changed and the other
            // window flags stay as they are.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        } else {
            findViewById<FrameLayout>(R.id.view_loading).visibility = View.GONE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

}
