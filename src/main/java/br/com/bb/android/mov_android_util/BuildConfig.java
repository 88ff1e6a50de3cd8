package br.com.bb.android.mov_android_util;

public final class BuildConfig {
    public final static Boolean LOG_ENABLED = Boolean.FALSE;
}
