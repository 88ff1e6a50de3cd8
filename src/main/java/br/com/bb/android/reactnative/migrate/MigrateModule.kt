/*
 * Process-wide mutable flag that stays false until some caller sets it.
 */
package br.com.bb.android.reactnative.migrate

object MigrateModule {
  var hasIdToChange = false
}
