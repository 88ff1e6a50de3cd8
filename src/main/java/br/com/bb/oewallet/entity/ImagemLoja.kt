/*
 * Holds an Int image-set code and a String color code, with data-class equality.
 */
package br.com.bb.oewallet.entity

data class ImagemLoja(
        val codigoConjuntoImagem: Int,
        val codigoCor: String
)
