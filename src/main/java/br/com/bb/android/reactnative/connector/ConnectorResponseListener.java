/*
 * A ResponseNotifier handed to the connector library by configureConnectors; it keeps the context,
 * but both callbacks are empty, so request results are ignored here.
 */
package br.com.bb.android.reactnative.connector;

import android.content.Context;

import br.com.bb.android.connector.lib.ResponseNotifier;

public class ConnectorResponseListener implements ResponseNotifier {

	private Context context;

	ConnectorResponseListener(Context context) {
		this.context = context;
	}

	@Override
	public void requestSucceeded(String response) {
	}

	@Override
	public void requestFailed(String errorMessage, StackTraceElement[] stackTrace) {
	}
}
