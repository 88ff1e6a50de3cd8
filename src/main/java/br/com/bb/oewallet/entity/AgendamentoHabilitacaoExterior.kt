/*
 * Carries an overseas enablement schedule parsed from JSON, with both dates read through
 * IsoLocalDateDeserializer, and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * a presence flag and then the long for numeroUnicoHabilitacao, the two dates as Serializable
 * objects, and then numeroPlastico.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.deserializer.IsoLocalDateDeserializer
import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.LocalDate

/*
* Data class para deserializar o agendamento de habilitação no exterior.
*/
data class AgendamentoHabilitacaoExterior(val numeroUnicoHabilitacao: Long?,
                                          @JsonAdapter(IsoLocalDateDeserializer::class)
                                          val dataInicioHabilitacao: LocalDate?,
                                          @JsonAdapter(IsoLocalDateDeserializer::class)
                                          val dataFimHabilitacao: LocalDate?,
                                          private val numeroPlastico: Long):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so an int flag of 1 or 0 goes first, and the
        // reader consumes the long only when that flag is nonzero.
        if (numeroUnicoHabilitacao != null) {
            parcel.writeInt(1)
            parcel.writeLong(numeroUnicoHabilitacao)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(dataInicioHabilitacao)
        parcel.writeSerializable(dataFimHabilitacao)
        parcel.writeLong(numeroPlastico)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgendamentoHabilitacaoExterior> {
        override fun createFromParcel(parcel: Parcel): AgendamentoHabilitacaoExterior {
            return AgendamentoHabilitacaoExterior(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<AgendamentoHabilitacaoExterior?> {
            return arrayOfNulls(size)
        }
    }
}
