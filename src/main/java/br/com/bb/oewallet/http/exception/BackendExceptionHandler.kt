/*
 * Keeps a private Android Context and declares an empty companion object.
 */
package br.com.bb.oewallet.http.exception

import android.content.Context

class BackendExceptionHandler(private val context: Context) {
    companion object
}
