package br.com.bb.oewallet.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the encoded image can travel in a Bundle.
 */
@Parcelize
data class Base64Image(val encoded: String) : Parcelable
