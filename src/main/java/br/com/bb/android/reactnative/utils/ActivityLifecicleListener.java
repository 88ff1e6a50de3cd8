/*
 * Marker interface, with no methods, for activity lifecycle listeners.
 */
package br.com.bb.android.reactnative.utils;

public interface ActivityLifecicleListener {

}
