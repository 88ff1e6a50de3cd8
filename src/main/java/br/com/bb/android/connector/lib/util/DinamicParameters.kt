package br.com.bb.android.connector.lib.util

/**
 * Objetos que implementem essa interface fornecem os parâmetros definidos na implementação desse método.
 */
interface DinamicParameters {

    /**
     * Each call returns the implementation's full set of parameters as key/value pairs.
     */
    fun getParameters(): Map<String, String>

}
