package br.com.bb.oewallet.ui.util;

public final class UnicodeUtils {
  public static String removeUnicode(Character tokenNumber) {
    if (tokenNumber == '\u0000')
      return "";
    return tokenNumber.toString();
  }
}
