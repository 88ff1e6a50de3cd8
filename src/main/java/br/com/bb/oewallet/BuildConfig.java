package br.com.bb.oewallet;

/**
 * Build constants of the app, in the form the Android build generates them.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "br.com.bb.oewallet";
}
