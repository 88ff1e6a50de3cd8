/*
 * Callback that ReactNativeModulesManager runs once after creating its built-in native modules.
 */
package br.com.bb.android.reactnative.manager;

public interface OnFinishCreatingNativeModules {

    void addMoreModules();

}
