/*
 * Declares a class built from a single string id, used as the list element type in ObjetosOpb.
 */
package br.com.bb.oewallet.http.request

class IdTeste(id: String)
