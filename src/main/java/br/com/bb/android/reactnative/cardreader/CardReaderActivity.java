package br.com.bb.android.reactnative.cardreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Native CARD_READER screen opened by BBRNNativeScreen: scans a card with card.io and hands the
 * number read to CardReaderManager, which forwards it to JS. Nothing is sent when the scan is
 * cancelled.
 */
public class CardReaderActivity extends Activity {

	private static final int REQUEST_SCAN = 80;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent scanIntent = new Intent(this, CardIOActivity.class);
			scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
			scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
			scanIntent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, "pt_br");
			startActivityForResult(scanIntent, REQUEST_SCAN);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SCAN && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
			CreditCard card = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
			if (card != null) {
				CardReaderManager.update(card.cardNumber);
			}
		}
		finish();
	}
}
