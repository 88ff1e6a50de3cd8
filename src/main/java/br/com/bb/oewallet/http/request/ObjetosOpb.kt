/*
 * Declares a class constructed from a count and a list of IdTeste entries.
 */
package br.com.bb.oewallet.http.request

class ObjetosOpb(quantidade: Int, list: ArrayList<IdTeste>)
