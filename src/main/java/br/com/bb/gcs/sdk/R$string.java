/*
 * Integer IDs of string resources, resolved at runtime through Android Resources.
 */
package br.com.bb.gcs.sdk;

public final class R$string {
  public static final int alias_base = 2131886121;
  
  public static final int android_keystore = 2131886128;
}
