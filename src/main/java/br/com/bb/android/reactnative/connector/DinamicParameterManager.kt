/*
 * Supplies DinamicParameters with a new, empty mutable map on every call.
 */
package br.com.bb.android.reactnative.connector

import br.com.bb.android.connector.lib.util.DinamicParameters

class DinamicParameterManager : DinamicParameters {
  override fun getParameters(): MutableMap<String, String> {
    return HashMap()
  }
}
