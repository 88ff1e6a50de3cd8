/*
 * Holds one invoice summary of amounts, rates, flags and dates, filled from JSON by Gson and
 * passed between Android components as a Parcelable. Gson sets the fields by name, and the
 * JsonAdapter annotations turn the flag and date values into Boolean and LocalDate. writeToParcel
 * and Creator.createFromParcel must handle the 27 constructor properties in the same order and
 * with the same types, and the CREATOR field is where Android finds the Creator. equals, hashCode
 * and toString all cover every property, private ones included, so two summaries match only when
 * every value matches.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer

import com.google.gson.annotations.JsonAdapter

import java.math.BigDecimal

import org.threeten.bp.LocalDate

/**
 * Only five values are public (minimum payment, next cycle date, previous balance, card account
 * balance and payment amount). The other properties are private, but they still count in equality
 * and hashing and are still parcelled, so they must survive a round trip through a Parcel.
 */
class ResumoFatura(
        val valorPagamentoMinimoFatura: BigDecimal,
        @JsonAdapter(IndicadorDeserializer::class)
        private val indicadorDebitoContaCorrente: Boolean,
        @JsonAdapter(IndicadorDeserializer::class)
        private val indicadorPagamentoFatura: Boolean,
        @JsonAdapter(IndicadorDeserializer::class)
        private val indicadorPagamentoParceladoFatura: Boolean,
        @JsonAdapter(LocalDateDeserializer::class)
        val dataProximoCiclo: LocalDate,
        private val valorJamAtraso: BigDecimal,
        private val valorMultaAtraso: BigDecimal,
        private val valorTaxaRotativoSaqueMes: BigDecimal,
        private val valorTaxaRotativoSaqueAno: BigDecimal,
        private val valorIofAdicionalRotativoSaque: BigDecimal,
        private val valorIofDiaRotativoSaque: BigDecimal,
        private val valorCustoEfetivoTotalRotativoSaqueAno: BigDecimal,
        private val valorTaxaParcelamentoMes: BigDecimal,
        private val valorTaxaParcelamentoAno: BigDecimal,
        private val valorIofAdicionalParcelamento: BigDecimal,
        private val valorIofDiaParcelamento: BigDecimal,
        private val valorCustoEfetivoTotalParcelamentoAno: BigDecimal,
        private val valorTaxaPagamentoContaMes: BigDecimal,
        private val valorTaxaPagamentoContaAno: BigDecimal,
        private val valorIofAdicionalPagamentoConta: BigDecimal,
        private val valorIofDiaPagamentoConta: BigDecimal,
        private val valorCustoEfetivoTotalPagamentoContaAno: BigDecimal,
        val valorSaldoAnteriorFatura: BigDecimal,
        private val valorSaldoDolarFatura: BigDecimal,
        val valorSaldoFaturaContaCartao: BigDecimal,
        val valorPagamentoFatura: BigDecimal,
        @JsonAdapter(LocalDateDeserializer::class)
        private val dataVencimentoFatura: LocalDate
) : Parcelable {

    // Returning 0 means the parcelled contents hold no file descriptors, which is true because
    // only Serializable objects and ints are written.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every property in declaration order and stops at the first mismatch. BigDecimal
    // equality takes scale into account, so 1.0 and 1.00 make two summaries unequal even though
    // the amounts are numerically the same.
    override fun equals(other: Any?): Boolean = when {
        // A shortcut for the same instance, so the 27 property checks are skipped when an object
        // is compared with itself.
        this === other -> true
        // Also returns false for null and for any other type, which keeps equals symmetric with
        // objects that are not summaries.
        other !is ResumoFatura -> false
        else -> valorPagamentoMinimoFatura == other.valorPagamentoMinimoFatura &&
                indicadorDebitoContaCorrente == other.indicadorDebitoContaCorrente &&
                indicadorPagamentoFatura == other.indicadorPagamentoFatura &&
                indicadorPagamentoParceladoFatura == other.indicadorPagamentoParceladoFatura &&
                dataProximoCiclo == other.dataProximoCiclo &&
                valorJamAtraso == other.valorJamAtraso &&
                valorMultaAtraso == other.valorMultaAtraso &&
                valorTaxaRotativoSaqueMes == other.valorTaxaRotativoSaqueMes &&
                valorTaxaRotativoSaqueAno == other.valorTaxaRotativoSaqueAno &&
                valorIofAdicionalRotativoSaque == other.valorIofAdicionalRotativoSaque &&
                valorIofDiaRotativoSaque == other.valorIofDiaRotativoSaque &&
                valorCustoEfetivoTotalRotativoSaqueAno == other.valorCustoEfetivoTotalRotativoSaqueAno &&
                valorTaxaParcelamentoMes == other.valorTaxaParcelamentoMes &&
                valorTaxaParcelamentoAno == other.valorTaxaParcelamentoAno &&
                valorIofAdicionalParcelamento == other.valorIofAdicionalParcelamento &&
                valorIofDiaParcelamento == other.valorIofDiaParcelamento &&
                valorCustoEfetivoTotalParcelamentoAno == other.valorCustoEfetivoTotalParcelamentoAno &&
                valorTaxaPagamentoContaMes == other.valorTaxaPagamentoContaMes &&
                valorTaxaPagamentoContaAno == other.valorTaxaPagamentoContaAno &&
                valorIofAdicionalPagamentoConta == other.valorIofAdicionalPagamentoConta &&
                valorIofDiaPagamentoConta == other.valorIofDiaPagamentoConta &&
                valorCustoEfetivoTotalPagamentoContaAno == other.valorCustoEfetivoTotalPagamentoContaAno &&
                valorSaldoAnteriorFatura == other.valorSaldoAnteriorFatura &&
                valorSaldoDolarFatura == other.valorSaldoDolarFatura &&
                valorSaldoFaturaContaCartao == other.valorSaldoFaturaContaCartao &&
                valorPagamentoFatura == other.valorPagamentoFatura &&
                dataVencimentoFatura == other.dataVencimentoFatura
    }

    // Uses the usual 31-multiplier fold over the same properties equals compares, so equal
    // summaries always get equal hashes. BigDecimal.hashCode also depends on scale, which matches
    // equals treating 1.0 and 1.00 as different. Int overflow during the fold wraps silently, as
    // Kotlin Int arithmetic does.
    override fun hashCode(): Int {
        // Booleans contribute 1/0 to the hash
        var result = valorPagamentoMinimoFatura.hashCode()
        // For example, a running hash of 10 followed by a true flag gives 31 * 10 + 1 = 311, and a
        // false flag would give 310.
        result = 31 * result + (if (indicadorDebitoContaCorrente) 1 else 0)
        result = 31 * result + (if (indicadorPagamentoFatura) 1 else 0)
        result = 31 * result + (if (indicadorPagamentoParceladoFatura) 1 else 0)
        // LocalDate hashes by its year, month and day, so two separately parsed dates for the same
        // day add the same amount here.
        result = 31 * result + dataProximoCiclo.hashCode()
        result = 31 * result + valorJamAtraso.hashCode()
        result = 31 * result + valorMultaAtraso.hashCode()
        result = 31 * result + valorTaxaRotativoSaqueMes.hashCode()
        result = 31 * result + valorTaxaRotativoSaqueAno.hashCode()
        result = 31 * result + valorIofAdicionalRotativoSaque.hashCode()
        result = 31 * result + valorIofDiaRotativoSaque.hashCode()
        result = 31 * result + valorCustoEfetivoTotalRotativoSaqueAno.hashCode()
        result = 31 * result + valorTaxaParcelamentoMes.hashCode()
        result = 31 * result + valorTaxaParcelamentoAno.hashCode()
        result = 31 * result + valorIofAdicionalParcelamento.hashCode()
        result = 31 * result + valorIofDiaParcelamento.hashCode()
        result = 31 * result + valorCustoEfetivoTotalParcelamentoAno.hashCode()
        result = 31 * result + valorTaxaPagamentoContaMes.hashCode()
        result = 31 * result + valorTaxaPagamentoContaAno.hashCode()
        result = 31 * result + valorIofAdicionalPagamentoConta.hashCode()
        result = 31 * result + valorIofDiaPagamentoConta.hashCode()
        result = 31 * result + valorCustoEfetivoTotalPagamentoContaAno.hashCode()
        result = 31 * result + valorSaldoAnteriorFatura.hashCode()
        result = 31 * result + valorSaldoDolarFatura.hashCode()
        result = 31 * result + valorSaldoFaturaContaCartao.hashCode()
        result = 31 * result + valorPagamentoFatura.hashCode()
        result = 31 * result + dataVencimentoFatura.hashCode()
        return result
    }

    // Prints every property as name=value in declaration order, private ones included. BigDecimal
    // values are shown in their toString form, so their scale appears in the text.
    override fun toString(): String =
            "ResumoFatura(" +
                    "valorPagamentoMinimoFatura=$valorPagamentoMinimoFatura, " +
                    "indicadorDebitoContaCorrente=$indicadorDebitoContaCorrente, " +
                    "indicadorPagamentoFatura=$indicadorPagamentoFatura, " +
                    "indicadorPagamentoParceladoFatura=$indicadorPagamentoParceladoFatura, " +
                    "dataProximoCiclo=$dataProximoCiclo, " +
                    "valorJamAtraso=$valorJamAtraso, " +
                    "valorMultaAtraso=$valorMultaAtraso, " +
                    "valorTaxaRotativoSaqueMes=$valorTaxaRotativoSaqueMes, " +
                    "valorTaxaRotativoSaqueAno=$valorTaxaRotativoSaqueAno, " +
                    "valorIofAdicionalRotativoSaque=$valorIofAdicionalRotativoSaque, " +
                    "valorIofDiaRotativoSaque=$valorIofDiaRotativoSaque, " +
                    "valorCustoEfetivoTotalRotativoSaqueAno=$valorCustoEfetivoTotalRotativoSaqueAno, " +
                    "valorTaxaParcelamentoMes=$valorTaxaParcelamentoMes, " +
                    "valorTaxaParcelamentoAno=$valorTaxaParcelamentoAno, " +
                    "valorIofAdicionalParcelamento=$valorIofAdicionalParcelamento, " +
                    "valorIofDiaParcelamento=$valorIofDiaParcelamento, " +
                    "valorCustoEfetivoTotalParcelamentoAno=$valorCustoEfetivoTotalParcelamentoAno, " +
                    "valorTaxaPagamentoContaMes=$valorTaxaPagamentoContaMes, " +
                    "valorTaxaPagamentoContaAno=$valorTaxaPagamentoContaAno, " +
                    "valorIofAdicionalPagamentoConta=$valorIofAdicionalPagamentoConta, " +
                    "valorIofDiaPagamentoConta=$valorIofDiaPagamentoConta, " +
                    "valorCustoEfetivoTotalPagamentoContaAno=$valorCustoEfetivoTotalPagamentoContaAno, " +
                    "valorSaldoAnteriorFatura=$valorSaldoAnteriorFatura, " +
                    "valorSaldoDolarFatura=$valorSaldoDolarFatura, " +
                    "valorSaldoFaturaContaCartao=$valorSaldoFaturaContaCartao, " +
                    "valorPagamentoFatura=$valorPagamentoFatura, " +
                    "dataVencimentoFatura=$dataVencimentoFatura" +
                    ")"

    // The write order here is the wire format. Creator.createFromParcel reads positionally in
    // exactly this order, so adding, removing or reordering a property must be done in both
    // places, or the values will land in the wrong fields or a cast will fail. flags is not used.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // BigDecimal and LocalDate are Serializable, so they go through Java serialization and
            // keep their exact value and scale.
            writeSerializable(valorPagamentoMinimoFatura)
            // Each flag is stored as an int, 1 for true and 0 for false, because the reader turns
            // it back into a Boolean with a nonzero check.
            writeInt((if (indicadorDebitoContaCorrente) 1 else 0))
            writeInt((if (indicadorPagamentoFatura) 1 else 0))
            writeInt((if (indicadorPagamentoParceladoFatura) 1 else 0))
            // The first date sits fifth in the stream, after the three flag ints. Its read in the
            // Creator is the first LocalDate cast.
            writeSerializable(dataProximoCiclo)
            writeSerializable(valorJamAtraso)
            writeSerializable(valorMultaAtraso)
            writeSerializable(valorTaxaRotativoSaqueMes)
            writeSerializable(valorTaxaRotativoSaqueAno)
            writeSerializable(valorIofAdicionalRotativoSaque)
            writeSerializable(valorIofDiaRotativoSaque)
            writeSerializable(valorCustoEfetivoTotalRotativoSaqueAno)
            writeSerializable(valorTaxaParcelamentoMes)
            writeSerializable(valorTaxaParcelamentoAno)
            writeSerializable(valorIofAdicionalParcelamento)
            writeSerializable(valorIofDiaParcelamento)
            writeSerializable(valorCustoEfetivoTotalParcelamentoAno)
            writeSerializable(valorTaxaPagamentoContaMes)
            writeSerializable(valorTaxaPagamentoContaAno)
            writeSerializable(valorIofAdicionalPagamentoConta)
            writeSerializable(valorIofDiaPagamentoConta)
            writeSerializable(valorCustoEfetivoTotalPagamentoContaAno)
            writeSerializable(valorSaldoAnteriorFatura)
            writeSerializable(valorSaldoDolarFatura)
            writeSerializable(valorSaldoFaturaContaCartao)
            writeSerializable(valorPagamentoFatura)
            // The due date is last in the stream, matching the final LocalDate cast in
            // createFromParcel.
            writeSerializable(dataVencimentoFatura)
        }
    }

    // Builds summaries back from a Parcel. It is a named nested class, not an object, and the
    // companion's CREATOR field holds the single instance that Android uses.
    class Creator : Parcelable.Creator<ResumoFatura> {
        /**
         * The arguments follow constructor order, which also mirrors the writeToParcel order. Each
         * readSerializable result is cast to the expected type, so a stream written in another
         * order fails with a ClassCastException when a date meets a BigDecimal cast. Any nonzero
         * int reads back as true.
         */
        override fun createFromParcel(source: Parcel): ResumoFatura =
                ResumoFatura(
                        source.readSerializable() as BigDecimal,
                        0 != source.readInt(),
                        0 != source.readInt(),
                        0 != source.readInt(),
                        source.readSerializable() as LocalDate,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as LocalDate
                )

        /**
         * Parcel calls this when it reads a typed array of summaries. It returns a nullable array
         * of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ResumoFatura?> =
                arrayOfNulls(size)
    }

    // Android looks up a static field named CREATOR on Parcelable classes through reflection.
    // Without it, unparcelling this class fails at runtime.
    companion object {
        /**
         * JvmField exposes CREATOR as a real static field on ResumoFatura, not as a getter on the
         * companion object, which is the form the framework's reflective lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResumoFatura> = ResumoFatura.Creator()
    }
}
