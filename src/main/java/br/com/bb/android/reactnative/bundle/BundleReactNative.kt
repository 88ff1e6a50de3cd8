/*
 * Serializable data record describing a bundle; name is private and reassignable, the other fields
 * nullable.
 */
package br.com.bb.android.reactnative.bundle

import java.io.Serializable

data class BundleReactNative(
  private var name: String,
  val hash: String?,
  val path: String?,
  val url: String?,
  val json: String?,
  val environment: String?
) : Serializable
