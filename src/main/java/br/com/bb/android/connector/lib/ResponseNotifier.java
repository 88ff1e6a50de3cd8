/*
 * HeaderInterceptor invokes these callbacks after each network attempt, passing the request's
 * encoded path.
 */
package br.com.bb.android.connector.lib;

public interface ResponseNotifier {

    public void requestFailed(String errorMessage, StackTraceElement[] trace);
    public void requestSucceeded(String serviceName);
}
