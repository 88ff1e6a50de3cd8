/*
 * Carries one available card account and moves it between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the ten fields in the same order,
 * with the nullable plastic number preceded by a presence flag. CREATOR is the factory Android
 * looks up to rebuild instances. equals, hashCode and toString cover every field, including the
 * two private ones, so two accounts are equal only when all ten values match.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * valorTipoCaractere is the only var, and equals and hashCode read it, so changing it after
 * construction changes how the instance compares and hashes.
 */
class ContaCartaoDisponivel(
    val numeroContaCartao: Int = 0,
    val numeroPlastico: Long? = null,
    val nomePessoaPersonalizado: String? = null,
    val urlCartao: String? = null,
    val codigoModalidade: Int = 0,
    var valorTipoCaractere: String? = null,
    val codigoDependenciaContaCorrenteVinculado: Int = 0,
    val numeroContaCorrenteVinculado: Long = 0L,
    private val numeroSequencialParticipacao: Int = 0,
    private val codigoSubModalidadePlastico: Int = 0
) : Parcelable {

    /**
     * Recupera a conta a partir de um Parcel.
     *
     * @param parcelParcel
     */
    private constructor(parcelParcel: Parcel) : this(
        parcelParcel.readInt(),
        if (parcelParcel.readInt() != 0) parcelParcel.readLong() else null,
        parcelParcel.readString(),
        parcelParcel.readString(),
        parcelParcel.readInt(),
        parcelParcel.readString(),
        parcelParcel.readInt(),
        parcelParcel.readLong(),
        parcelParcel.readInt(),
        parcelParcel.readInt()
    )

    /**
     * Grava os dados da conta no Parcel.
     *
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor-parameter order, and the private Parcel constructor
        // reads them back in exactly this sequence, so adding or reordering a field means changing
        // both places together.
        parcel.writeInt(numeroContaCartao)
        // The nullable Long is framed by an int flag: null writes only 0, while 42L writes 1 and
        // then 42, and the reader reads the long only when the flag is nonzero.
        if (numeroPlastico != null) {
            parcel.writeInt(1)
            parcel.writeLong(numeroPlastico!!)
        } else {
            parcel.writeInt(0)
        }

        // Parcel.writeString accepts null and readString returns it, so the three nullable strings
        // round-trip without an extra flag.
        parcel.writeString(nomePessoaPersonalizado)
        parcel.writeString(urlCartao)
        parcel.writeInt(codigoModalidade)
        parcel.writeString(valorTipoCaractere)
        parcel.writeInt(codigoDependenciaContaCorrenteVinculado)
        parcel.writeLong(numeroContaCorrenteVinculado)
        parcel.writeInt(numeroSequencialParticipacao)
        parcel.writeInt(codigoSubModalidadePlastico)
    }

    /**
     * 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContaCartaoDisponivel) return false

        return numeroContaCartao == other.numeroContaCartao && numeroPlastico == other.numeroPlastico && nomePessoaPersonalizado == other.nomePessoaPersonalizado && urlCartao == other.urlCartao && codigoModalidade == other.codigoModalidade &&
                valorTipoCaractere == other.valorTipoCaractere && codigoDependenciaContaCorrenteVinculado == other.codigoDependenciaContaCorrenteVinculado && 
                numeroContaCorrenteVinculado == other.numeroContaCorrenteVinculado &&
                numeroSequencialParticipacao == other.numeroSequencialParticipacao && codigoSubModalidadePlastico == other.codigoSubModalidadePlastico
    }

    override fun hashCode(): Int {
        // Starts from the account number times 31, and the plastic-number hash is added to that
        // product without a further multiply. For numeroContaCartao = 2 and numeroPlastico = 5L,
        // this line gives 62 and the next gives 67, because Long.hashCode of 5 is 5.
        var result = numeroContaCartao * 31
        result = result + if (numeroPlastico != null) numeroPlastico.hashCode() else 0
        result = result * 31 + if (nomePessoaPersonalizado != null) nomePessoaPersonalizado.hashCode() else 0
        result = result * 31 + if (urlCartao != null) urlCartao.hashCode() else 0
        result = result * 31 + codigoModalidade
        result = result * 31 + if (valorTipoCaractere != null) valorTipoCaractere.hashCode() else 0
        result = result * 31 + codigoDependenciaContaCorrenteVinculado
        // The Long is folded into an Int through hashCode, while the Int fields are added directly
        // after each multiply by 31.
        result = result * 31 + numeroContaCorrenteVinculado.hashCode()
        result = result * 31 + numeroSequencialParticipacao
        result = result * 31 + codigoSubModalidadePlastico
        return result
    }

    /**
     * Monta a representacao textual da conta.
     *
     * @return Informacoes da conta
     */
    override fun toString(): String {
        return "ContaCartaoDisponivel(numeroContaCartao=$numeroContaCartao, numeroPlastico=$numeroPlastico, nomePessoaPersonalizado=$nomePessoaPersonalizado," +
                " urlCartao=$urlCartao, codigoModalidade=$codigoModalidade, valorTipoCaractere=$valorTipoCaractere, " +
                "codigoDependenciaContaCorrenteVinculado=$codigoDependenciaContaCorrenteVinculado, numeroContaCorrenteVinculado=$numeroContaCorrenteVinculado, " +
                "numeroSequencialParticipacao=$numeroSequencialParticipacao, codigoSubModalidadePlastico=$codigoSubModalidadePlastico)"
    }

    /**
     * Naming the companion CREATOR makes it the Parcelable.Creator that Android uses.
     * createFromParcel delegates to the private constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ContaCartaoDisponivel> {
        override fun createFromParcel(parcel: Parcel): ContaCartaoDisponivel {
            return ContaCartaoDisponivel(parcel)
        }

        override fun newArray(size: Int): Array<ContaCartaoDisponivel?> {
            return arrayOfNulls(size)
        }
    }
}
