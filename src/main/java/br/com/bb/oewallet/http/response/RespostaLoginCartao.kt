/*
 * Holds the card login response, which Gson fills through field reflection because every property
 * has a private setter and the class has only the implicit no-argument constructor. Value
 * equality, hashing and text output are written by hand over all nine properties, including the
 * private ones.
 */
package br.com.bb.oewallet.http.response

import com.google.gson.annotations.SerializedName

class RespostaLoginCartao {
    @SerializedName("codigoClientePortador")
    var mci: Int = 0
        private set
    /**
     * If the JSON lacks this key, the lateinit stays unset and equals, hashCode and toString throw
     * UninitializedPropertyAccessException. The same holds for carteira.
     */
    lateinit var nomeCliente: String
        private set
    var codigoSegmentoComportamentoCliente: Int? = null
        private set
    var textoDadoImagem: String? = null
        private set
    private var textoTratamento: String? = null
    private var nomeTratamento: String? = null
    private var dataAtual: String? = null
    private var horaAtual: String? = null
    lateinit var carteira: Carteira
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RespostaLoginCartao) return false

        if (mci != other.mci) return false
        if (nomeCliente != other.nomeCliente) return false
        if (codigoSegmentoComportamentoCliente != other.codigoSegmentoComportamentoCliente) return false
        if (textoDadoImagem != other.textoDadoImagem) return false
        if (textoTratamento != other.textoTratamento) return false
        if (nomeTratamento != other.nomeTratamento) return false
        if (dataAtual != other.dataAtual) return false
        if (horaAtual != other.horaAtual) return false
        // Carteira is a data class, so this compares its id and estadoCarteira.
        if (carteira != other.carteira) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold seeded with mci over the same fields as equals. A null field
        // adds 0, and the nullable segment code adds its own value. For example, mci 7 starts at
        // 7, and the next step gives 31*7 plus the name's hash.
        var result = mci
        result = 31 * result + nomeCliente.hashCode()
        result = 31 * result + (codigoSegmentoComportamentoCliente ?: 0)
        result = 31 * result + (textoDadoImagem?.hashCode() ?: 0)
        result = 31 * result + (textoTratamento?.hashCode() ?: 0)
        result = 31 * result + (nomeTratamento?.hashCode() ?: 0)
        result = 31 * result + (dataAtual?.hashCode() ?: 0)
        result = 31 * result + (horaAtual?.hashCode() ?: 0)
        result = 31 * result + carteira.hashCode()
        return result
    }

    override fun toString(): String =
        "RespostaLoginCartao(" +
                "mci=$mci, " +
                "nomeCliente=$nomeCliente, " +
                "codigoSegmentoComportamentoCliente=$codigoSegmentoComportamentoCliente, " +
                "textoDadoImagem=$textoDadoImagem, " +
                "textoTratamento=$textoTratamento, " +
                "nomeTratamento=$nomeTratamento, " +
                "dataAtual=$dataAtual, " +
                "horaAtual=$horaAtual, " +
                "carteira=$carteira" +
                ")"


}
