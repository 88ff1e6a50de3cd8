/*
 * Callback interface with a String-taking invoke and a no-argument onActivityFinished.
 */
package br.com.bb.android.perspective.reactcomponent;

public interface ReactCallback {

    void invoke(String imageCropped);

    void onActivityFinished();

}
