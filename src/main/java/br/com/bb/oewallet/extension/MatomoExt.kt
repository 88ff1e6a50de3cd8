/*
 * Builds Matomo tracking hits for the app and sends them through the tracker held by
 * OurocardApplication. The two send functions share one path: they return early when there is no
 * client id or the context is not OurocardApplication, build a screen or event on top of the
 * common visit variables, then set the user id on that tracker and dispatch with with().
 */
package br.com.bb.oewallet.extension

import android.content.Context
import android.os.Build

import br.com.bb.oewallet.OurocardApplication

import org.matomo.sdk.extra.TrackHelper

/**
 * Fills visit variable slots 1 to 4 with platform, OS release, a fixed app version string and the
 * nickname; a null nickname becomes an empty string.
 */
fun TrackHelper.getTrackHelper(trackerNickname: String?): TrackHelper.VisitVariables =
  visitVariables(1, "Platform", "Android")
    .apply {
      visitVariables(2, "OS version", Build.VERSION.RELEASE)
      visitVariables(3, "App version", "4.20.15")
      visitVariables(4, "Device nickname", trackerNickname ?: "")
    }

/**
 * The package prefix is removed from the screen name, so "br.com.bb.oewallet.home.Home" is tracked
 * as "home.Home"; null name or title becomes empty.
 */
fun TrackHelper.getTrackerScreen(
  screenName: String?,
  screenTitle: String?,
  trackerNickname: String?
): TrackHelper.Screen =
  getTrackHelper(trackerNickname)
    .screen(screenName?.replace("br.com.bb.oewallet.", "") ?: "")
    .apply { title(screenTitle ?: "") }

fun TrackHelper.getTrackerEvent(
  eventCategory: String,
  eventAction: String?,
  eventName: String?,
  trackerNickname: String?
): TrackHelper.EventBuilder =
  getTrackHelper(trackerNickname)
    .event(eventCategory, eventAction ?: "")
    .apply { name(eventName ?: "") }

/**
 * Entries go into slots 1 upward in insertion order, which the LinkedHashMap keeps; a map with
 * more than five entries adds none.
 */
fun TrackHelper.Screen.addVariables(
  m: LinkedHashMap<String, String>?
): TrackHelper.Screen = apply {

  if (m.isNullOrEmpty()) return@apply

  if (m.size <= 5) {
    m.entries.forEachIndexed { index, (key, desc) ->
      this.variable(index + 1, key, desc)
    }
  }
}

fun sendEventToPiwik(
  applicationContext: Context,
  eventCategory: String,
  eventAction: String?,
  eventName: String?,
  idCliente: String?,
  trackerNickname: String?
) {

  // Without a client id nothing is tracked.
  if (idCliente.isNullOrEmpty()) return

  // The cast check guards access to the application's tracker; any other Context silently sends
  // nothing.
  if (applicationContext is OurocardApplication) {
    val event = TrackHelper.track()
      .getTrackerEvent(eventCategory, eventAction, eventName, trackerNickname)
    event.with(applicationContext.tracker.apply { setUserId(idCliente) })
  }
}

fun sendScreenToPiwik(
  applicationContext: Context,
  screenName: String?,
  screenTitle: String?,
  idCliente: String?,
  trackerNickname: String?,
  m: LinkedHashMap<String, String>?
) {

  if (idCliente.isNullOrEmpty()) return

  if (applicationContext is OurocardApplication) {
    val screen = TrackHelper.track().getTrackerScreen(screenName, screenTitle, trackerNickname)
      .addVariables(m)
    screen.with(applicationContext.tracker.apply { setUserId(idCliente) })
  }
}
