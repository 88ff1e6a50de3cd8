/*
 * Gson model mapping JSON keys "info" to InfoError and "error" to text.
 */
package br.com.bb.android.reactnative

import com.google.gson.annotations.SerializedName

data class ErroHttp(
	@SerializedName("info") private var info: InfoError,

	@SerializedName("error") private var error: String
)
