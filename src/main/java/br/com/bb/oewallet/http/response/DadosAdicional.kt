/*
 * Holds a response of scalar codes and strings plus three nested lists and a nested Nacionalidade,
 * and serializes it to and from an Android Parcel. writeToParcel writes the fields in declaration
 * order, each list as a count followed by its elements. createFromParcel reads them in the same
 * order, relying on Kotlin evaluating the named arguments in the order they are written. Adding,
 * removing or reordering a field in only one of the two methods misaligns every later read.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class DadosAdicional(

        val atvdEconomica: List<AtividadeEconomica>,
        val codCpfCgcS: Long,
        val codDctoS: String,
        val codEtdoCvil: Int,
        val codInscrEstadual: String,
        val codMercS: Int,
        val codPaisOrigS: Int,
        val codPrefAgenS: Int,
        val codS: Int,
        val dtaEmssDctoS: String,
        val dtaNascCsntS: String,
        val email: String,
        val endereco: List<Endereco>,
        val indStor: String,
        val mciPorCpf: List<MciPorCpf>,
        val nacionalidade: Nacionalidade,
        val nomMae: String,
        val nomPai: String,
        val nomS: String,
        val nomeFantasia: String

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so the reader knows how many AtividadeEconomica records to
            // consume; an empty list writes just 0.
            writeInt(atvdEconomica.size)
            atvdEconomica.forEach { it.writeToParcel(parcel, 0) }
            writeLong(codCpfCgcS)
            writeString(codDctoS)
            writeInt(codEtdoCvil)
            writeString(codInscrEstadual)
            writeInt(codMercS)
            writeInt(codPaisOrigS)
            writeInt(codPrefAgenS)
            writeInt(codS)
            writeString(dtaEmssDctoS)
            writeString(dtaNascCsntS)
            writeString(email)
            writeInt(endereco.size)
            endereco.forEach { it.writeToParcel(parcel, 0) }
            writeString(indStor)
            writeInt(mciPorCpf.size)
            mciPorCpf.forEach { it.writeToParcel(parcel, 0) }
            // Nacionalidade is written inline with no null marker, so the reader always expects
            // one to be present.
            nacionalidade.writeToParcel(parcel, 0)
            writeString(nomMae)
            writeString(nomPai)
            writeString(nomS)
            writeString(nomeFantasia)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DadosAdicional> {
        override fun createFromParcel(parcel: Parcel): DadosAdicional {
            return with(parcel) {
                // Each MutableList(readInt()) reads its count first and then calls the element
                // creator that many times, so a count of 0 yields an empty list. Each
                // readString()!! throws NullPointerException if a null string was read. Argument
                // order must match the write order in writeToParcel.
                DadosAdicional(
                        atvdEconomica = MutableList(readInt()) { AtividadeEconomica.createFromParcel(parcel) },
                        codCpfCgcS = readLong(),
                        codDctoS = readString()!!,
                        codEtdoCvil = readInt(),
                        codInscrEstadual = readString()!!,
                        codMercS = readInt(),
                        codPaisOrigS = readInt(),
                        codPrefAgenS = readInt(),
                        codS = readInt(),
                        dtaEmssDctoS = readString()!!,
                        dtaNascCsntS = readString()!!,
                        email = readString()!!,
                        endereco = MutableList(readInt()) { Endereco.createFromParcel(parcel) },
                        indStor = readString()!!,
                        mciPorCpf = MutableList(readInt()) { MciPorCpf.createFromParcel(parcel) },
                        nacionalidade = Nacionalidade.createFromParcel(parcel),
                        nomMae = readString()!!,
                        nomPai = readString()!!,
                        nomS = readString()!!,
                        nomeFantasia = readString()!!
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<DadosAdicional?> {
            return arrayOfNulls(size)
        }
    }
}
