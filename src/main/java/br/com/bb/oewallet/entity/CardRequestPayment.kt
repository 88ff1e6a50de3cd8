package br.com.bb.oewallet.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Parcelize writes every constructor property, the private accountNumber included.
 */
@Parcelize
data class CardRequestPayment(private val accountNumber: String,
                              val cardHolderName: String,
                              val plasticNumber: String,
                              val cvv: String,
                              val validationDate: LocalDate
) : Parcelable
