/*
 * Holds the text summary of a finished profiling run.
 */
package br.com.bb.gcs.sdk;

public class GcsSdkProfilingResult {
    public String message;
}
