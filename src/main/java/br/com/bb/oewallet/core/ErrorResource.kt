/*
 * Models the ways an error or notice can reach the user (snackbar, toast, alert dialog or an error
 * on an input field) as one sealed type, so an observer can branch over every kind exhaustively.
 * Each kind carries what its UI needs. Snackbar is a data class whose factories fix the icon and a
 * default duration for each severity. The other three define equals, hashCode and toString by hand
 * over their own fields.
 */
package br.com.bb.oewallet.core

import android.graphics.drawable.Drawable

import br.com.bb.oewallet.R

import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Snackbar and Alert forward msg as message. Toast and Field pass null here and keep their own msg.
 */
sealed class ErrorResource(val message: String?) {

    /**
     * duration holds a BaseTransientBottomBar length constant, not a Toast one; toastDuration
     * converts it.
     */
    data class Snackbar(
        val msg: String? = null,
        val providence: String? = null,
        val iconRes: Int? = null,
        val duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        private val retryable: Boolean = false,
        private val mci: Int? = null
    ) : ErrorResource(msg) {

        /**
         * The Toast length for this snackbar: short for LENGTH_SHORT, long otherwise.
         */
        fun toastDuration() =
            if (duration == BaseTransientBottomBar.LENGTH_SHORT) android.widget.Toast.LENGTH_SHORT
            else android.widget.Toast.LENGTH_LONG


        /**
         * Each factory picks the icon for its severity. error, success and warn default to
         * LENGTH_LONG.
         */
        companion object {
            fun error(msg: String?, duration: Int = BaseTransientBottomBar.LENGTH_LONG) =
                Snackbar(
                    msg = msg,
                    iconRes = R.drawable.ic_error_white_24dp,
                    duration = duration
                )

            fun success(msg: String?, duration: Int = BaseTransientBottomBar.LENGTH_LONG) =
                Snackbar(
                    msg = msg,
                    iconRes = R.drawable.ic_check_white_24dp,
                    duration = duration
                )

            fun warn(msg: String?, duration: Int = BaseTransientBottomBar.LENGTH_LONG) =
                Snackbar(
                    msg = msg,
                    iconRes = R.drawable.ic_warning_white_24dp,
                    duration = duration
                )

            /**
             * Defaults to LENGTH_INDEFINITE, so the snackbar stays on screen until it is dismissed
             * or replaced.
             */
            fun info(msg: String?, duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE, mci: Int? = null) =
                Snackbar(
                    msg = msg,
                    iconRes = R.drawable.ic_info_white_24dp,
                    duration = duration,
                    mci = mci
                )

            fun info(msg: String?, providence: String?, duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE, mci: Int? = null) =
                Snackbar(
                    msg = msg,
                    providence = providence,
                    iconRes = R.drawable.ic_info_white_24dp,
                    duration = duration,
                    mci = mci
                )
        }
    }

    /**
     * The no-argument constructor is protected, so outside code builds a Toast through the
     * two-argument constructor, which sets msg.
     */
    class Toast protected constructor() : ErrorResource(null) {
        lateinit var msg: String
        var duration: Int = android.widget.Toast.LENGTH_SHORT

        constructor(msg: String, duration: Int) : this() {
            this.msg = msg
            this.duration = duration
        }

        /**
         * Compares by value over msg and duration, as a data class would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Toast) return false
            return msg == other.msg && duration == other.duration
        }

        override fun hashCode(): Int = msg.hashCode() * 31 + duration.hashCode()

        override fun toString(): String = "Toast(msg=$msg, duration=$duration)"
    }

    /**
     * The secondary constructor also passes msg up to the base, so message on an Alert holds the
     * same text as the private msg.
     */
    class Alert protected constructor(msg: String? = null) : ErrorResource(msg) {
        private lateinit var msg: String
        lateinit var title: String

        constructor(msg: String, title: String) : this(msg) {
            this.msg = msg
            this.title = title
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Alert) return false
            return msg == other.msg && title == other.title
        }

        override fun hashCode(): Int = msg.hashCode() * 31 + title.hashCode()

        override fun toString(): String = "Alert(msg=$msg, title=$title)"
    }

    /**
     * msg and icon are lateinit and viewId starts at 0, so each must be assigned before equals,
     * hashCode or toString is called.
     */
    class Field protected constructor() : ErrorResource(null) {
        lateinit var msg: String
        var viewId: Int = 0
        lateinit var icon: Drawable

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Field) return false
            return msg == other.msg && viewId == other.viewId && icon == other.icon
        }

        override fun hashCode(): Int = (msg.hashCode() * 31 + viewId.hashCode()) * 31 + icon.hashCode()

        override fun toString(): String = "Field(msg=$msg, viewId=$viewId, icon=$icon)"
    }

}
