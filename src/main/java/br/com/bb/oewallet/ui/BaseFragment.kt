/*
 * Base for Dagger-injected fragments: after the activity is created it puts each subclass's title
 * and theme-resolved icon on the support action bar, and it gives helpers to swap fragments into
 * the main container and send analytics events and screens with the application context.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.util.TypedValue

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.drawableOf
import br.com.bb.oewallet.extension.sendEventToPiwik
import br.com.bb.oewallet.extension.sendScreenToPiwik

import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment() {
    abstract fun getTitle(): String

    @DrawableRes
    abstract fun getIcon(): Int

    /**
     * Tag under which replace commits this fragment; it may be null, which commits it untagged.
     */
    abstract fun getFragmentTag(): String?

    fun getFragmentPath(): String = this.javaClass.canonicalName ?: ""

    val fragmentPath: String
        /**
         * Renamed on the JVM because the property's default getter would also be getFragmentPath()
         * and clash with the function above.
         */
        @JvmName("fragmentPathValue") get() = getFragmentPath()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity != null) {
            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                // An empty title leaves the action bar's current title unchanged.
                if (this@BaseFragment.getTitle().isNotEmpty()) {
                    title = this@BaseFragment.getTitle()
                }
                val typedValue = TypedValue()
                activity?.theme?.resolveAttribute(R.attr.themeName, typedValue, true)

                // Zero means no icon, so the bar's existing icon is kept.
                if (getIcon() != 0) {
                    setIcon(
                        if(activity != null) {
                            drawableOf(requireActivity(), OurocardTheme.fromThemeName(typedValue.data), getIcon())
                        }else {
                            null
                        }
                    )
                }

            }
        }
    }

    fun replace(fragment: BaseFragment) {
        // Reuses a fragment already registered under the argument's tag, else the argument itself;
        // it is committed under getFragmentTag.
        val auxFragment = activity?.supportFragmentManager?.findFragmentByTag(fragment.tag) ?: fragment
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mainContent, auxFragment, fragment.getFragmentTag())?.commit()
    }

    fun sendEventToPiwik(
        category: String,
        action: String?,
        name: String?,
        label: String?,
        value: String?
    ) {
        // requireActivity throws if the fragment is detached, so these helpers must run while it
        // is attached.
        sendEventToPiwik(requireActivity().applicationContext, category, action, name, label, value)
    }

    fun sendScreenToPiwik(
        screenName: String?,
        title: String?,
        path: String?,
        label: String?,
        parameters: LinkedHashMap<String, String>? = null
    ) {
        sendScreenToPiwik(requireActivity().applicationContext, screenName, title, path, label, parameters)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
