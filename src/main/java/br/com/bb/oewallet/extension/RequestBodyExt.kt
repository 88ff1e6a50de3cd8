/*
 * Writes the request body into a buffer and reads it back as UTF-8 text, returning a fixed message
 * if writing fails.
 */
package br.com.bb.oewallet.extension

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer

fun RequestBody.bodyToString(): String {
    return try {
        val buffer = Buffer()
        this.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        "did not work"
    }
}
