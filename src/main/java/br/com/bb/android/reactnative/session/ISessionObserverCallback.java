/*
 * Callbacks through which SessionObserver reports session timer events.
 */
package br.com.bb.android.reactnative.session;

public interface ISessionObserverCallback {
    void sessionExpired();

    void missingThirtySeconds();

    void updateTimer(String messageTimer);

    void onResetTimer();
}
