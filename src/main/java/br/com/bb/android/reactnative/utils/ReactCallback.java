/*
 * Single-method callback that receives one string result.
 */
package br.com.bb.android.reactnative.utils;

public interface ReactCallback {
    void invoke(String result);
}
