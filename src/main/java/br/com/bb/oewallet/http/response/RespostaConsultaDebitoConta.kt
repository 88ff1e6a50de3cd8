package br.com.bb.oewallet.http.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The account debit set-up of a card account: whether debit is on, whether the new debit screen
 * applies, the overdraft and partial-debit options, and the debited branch and account.
 */
@Parcelize
data class RespostaConsultaDebitoConta(
    val indicadorDebitoContaCorrente: Boolean,
    val indicadorNovoOpcaoDebitoContaCorrente: Boolean,
    val indicadorDebitoChequeEspecial: Boolean,
    val indicadorDebitoParcial: Boolean,
    val codigoPrefixoAgenciaDebito: Long,
    val numeroContaCorrenteDebito: Long
) : Parcelable
