/*
 * Two-state status parsed from a string.
 */
package br.com.bb.oewallet.entity

enum class StatusBannerPromotional(status: String) {

    ATIVO("ATIVO"), INATIVO("INATIVO");

    companion object {

        /**
         * Only the exact text "ATIVO" gives ATIVO; "ativo", an empty string or anything else gives
         * INATIVO.
         */
        fun from(status: String): StatusBannerPromotional {
            return when (status) {
                "ATIVO" -> ATIVO
                else -> INATIVO
            }
        }
    }

}
