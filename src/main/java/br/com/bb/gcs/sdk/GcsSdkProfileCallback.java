/*
 * Receives the result once a profiling run finishes.
 */
package br.com.bb.gcs.sdk;

public interface GcsSdkProfileCallback {

    void onComplete(GcsSdkProfilingResult result);

}
