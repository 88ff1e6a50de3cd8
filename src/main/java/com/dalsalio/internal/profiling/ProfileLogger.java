package com.dalsalio.internal.profiling;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ProfileLogger proxies logging for profiling to use. Info and warning output can be switched off with
 * {@link #setLoggingDisabled(boolean)}.
 */
public final class ProfileLogger {

  private static boolean loggingDisabled = false;

  private static boolean isLoggable(final String tag, final int priority) {
    return !loggingDisabled && Log.isLoggable(tag, priority);
  }

  public static boolean isLoggingEnabled() {
    return !loggingDisabled;
  }

  public static void setLoggingDisabled(final boolean loggingDisabled) {
    ProfileLogger.loggingDisabled = loggingDisabled;
  }

  public static void logInfo(final String tag, final String info) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, info);
    }
  }

  public static void logWarn(final String tag, final String warn) {
    if (isLoggable(tag, Log.WARN)) {
      Log.w(tag, warn);
    }
  }

  public static void logError(final String tag, final String err) {
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, err);
    }
  }

  /**
   * @return always false.
   */
  public static boolean isTracingEnabled() {
    return false;
  }

  /**
   * A variation of {@link android.util.Log#e(String, String)} which allows formatting the string using arguments.
   * It reflects the arguments in a given error statement by their position in the string.
   * They should be represented as {} (curly braces) in the text string.
   * A mismatch between placeholders and arguments is thrown as a runtime exception by the format method.
   */
  @SuppressWarnings("JdkObsolete")
  public static void errorFormatted(final String tag, final String text, final String... args) {
    logError(tag, format(text, (Object[])args));
  }

  /**
   * A variation of {@link android.util.Log#e(String, String, Throwable)} which logs the message together with
   * a throwable.
   */
  public static void errorWithThrowable(final String tag, final String message, final Throwable throwable) {
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, throwable);
    }
  }

  /**
   * A variation of {@link android.util.Log#i(String, String)} which allows formatting the string using arguments.
   * It reflects the arguments in a given information statement by their position in the string.
   * They should be represented as {} (curly braces) in the text string.
   * A mismatch between placeholders and arguments is thrown as a runtime exception by the format method.
   */
  @SuppressWarnings("JdkObsolete")
  public static void infoFormatted(final String tag, final String text, final String... args) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, format(text, (Object[])args));
    }
  }

  /**
   * A variation of {@link android.util.Log#i(String, String, Throwable)} which logs the message together with
   * a throwable.
   */
  public static void infoWithThrowable(final String tag, final String message, final Throwable throwable) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, message, throwable);
    }
  }

  /**
   * A variation of {@link android.util.Log#w(String, String)} which allows formatting the string using arguments.
   * It reflects the arguments in a given warning statement by their position in the string.
   * They should be represented as {} (curly braces) in the text string.
   * A mismatch between placeholders and arguments is thrown as a runtime exception by the format method.
   */
  @SuppressWarnings("JdkObsolete")
  public static void warnFormatted(final String tag, final String text, final String... args) {
    logWarn(tag, format(text, (Object[])args));
  }

  /**
   * A variation of {@link android.util.Log#w(String, String)} which allows a throwable to be listed along
   * with the warning message which explains the throwable.
   */
  public static void warnWithThrowable(final String tag, final String message, final Throwable throwable) {
    if (isLoggable(tag, Log.WARN)) {
      Log.w(tag, message, throwable);
    }
  }

  /**
   * A variation of {@link android.util.Log#w(String, String)} which formats the string as indicating
   * an unexpected
   * error.
   */
  public static void warnUnexpected(final String tag, final String text) {
    Log.w(tag, "Unexpected ERROR: " + text);
  }

  /**
   * format replaces each {} placeholder in the string with the next argument, in order.
   *
   * @param format the input string
   * @param args   the variable arguments to be formatted into the string
   * @return the formatted string, or an empty string if the format or the arguments are null
   */
  public static String format(final String format, final Object... args) {
    if (null == format || args == null) {
      return "";
    }

    final Matcher matcher = PLACEHOLDER_PATTERN.matcher(format);
    final StringBuffer sb = new StringBuffer();

    for (final Object val : args) {
      if (matcher.find()) {
        final String text = null != val ? String.valueOf(val) : "null";
        matcher.appendReplacement(sb, Matcher.quoteReplacement(text));
      } else {
        //programmer error. you passed in too many args.
        throw new InvalidParameterException("Incorrect number of arguments for this format string");
      }
    }
    if (matcher.find()) {
      //programmer error. you passed in too few args.
      throw new InvalidParameterException("Incorrect number of arguments for this format string");
    }
    return matcher.appendTail(sb).toString();
  }

  /**
   * Builds a log tag from the class's simple name, cut to the maximum tag length of 23 characters.
   */
  public static String tagFor(final Class cls) {
    String tag = "";
    tag = tag + cls.getSimpleName();

    if (tag.length() > 23) {
      tag = tag.substring(0, 23);
    }
    return tag;
  }

  /**
   * Sets the debug flag according to whether verbose logging is enabled for the "TrustDefender" tag.
   *
   * @return is true only when it has been enabled.
   */
  public static boolean applyDebugFlag() {
    int enable = 0;

    if (isLoggable("TrustDefender", Log.VERBOSE)) {
      enable = 1;
    }
    DebugFlags.getInstance().setDebugEnabled(enable);
    return enable != 0;
  }

  /**
   * NoOpLogger is a logger whose output methods do nothing.
   */
  public static class NoOpLogger {
    public static void verbose(final String tag, final String message){}

    public static void debug(final String tag, final String message) {
    }

    public static void info(final String tag, final String message) {
    }

    public static void warn(final String tag, final String message) {
    }

    public static void errorWithThrowable(final String tag, final String message, final Throwable throwable) {
    }
    public static void debugWithArg(final String tag, final String text, final Object arg) {
      debug(tag, format(text, arg));
    }

    public static void infoWithArg(final String tag, final String text, final Object arg) {
      info(tag, format(text, arg));
    }

    public static void infoWith2Args(final String tag, final String text, final Object arg0, final Object arg1) {
      info(tag, format(text, arg0, arg1));
    }

    public static void warnWithArg(final String tag, final String text, final Object arg) {
      warn(tag, format(text, arg));
    }
  }

  private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{\\}");
}
