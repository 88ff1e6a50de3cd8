/*
 * Maps a one-character authorization code to whether it was reversed.
 */
package br.com.bb.oewallet.entity

enum class TipoAutorizacao(private val codigo: String) {

    REVERTIDO("R"), NAO_REVERTIDO(" ");

    companion object {

        /**
         * Code-to-constant table, filled once when the companion object is initialized.
         */
        val map: HashMap<String, TipoAutorizacao> = hashMapOf()

        init {
            for (autorizacao in values()) {
                map.put(autorizacao.codigo, autorizacao)
            }
        }

        /**
         * "R" gives REVERTIDO; " ", null or any unknown code such as "X" falls back to
         * NAO_REVERTIDO.
         */
        fun from(s: String?): TipoAutorizacao {
            val result = map[s]
            return when (result) {
                null -> NAO_REVERTIDO
                else -> result
            }
        }
    }
}
