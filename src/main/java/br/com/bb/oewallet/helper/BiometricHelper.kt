/*
 * Reports whether fingerprint login can be offered. The device must report fingerprint hardware
 * through FingerprintManagerCompat and have at least one fingerprint enrolled.
 */
package br.com.bb.oewallet.helper

import android.content.Context

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object BiometricHelper {

    fun isSupported(context: Context): Boolean {
        // The && chain short-circuits, so enrollment is queried only after hardware has been
        // detected.
        return isSdkVersionSupported() && isHardwareSupported(context) && isFingerprintAvailable(context)
    }

    private fun isHardwareSupported(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).isHardwareDetected
    }

    private fun isFingerprintAvailable(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
    }

    private fun isSdkVersionSupported(): Boolean {
        return true
    }
}
