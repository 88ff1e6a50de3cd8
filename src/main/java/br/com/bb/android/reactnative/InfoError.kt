/*
 * Gson model reading JSON keys "s" and "v" into two private strings.
 */
package br.com.bb.android.reactnative

import com.google.gson.annotations.SerializedName

data class InfoError(
	@SerializedName("s") private var s: String,

	@SerializedName("v") private var v: String
)
