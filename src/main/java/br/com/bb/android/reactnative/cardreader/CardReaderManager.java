/*
 * A static relay that forwards a card AID string to a single registered observer, passing null as
 * the first argument; updates are dropped while no observer is set.
 */
package br.com.bb.android.reactnative.cardreader;

import br.com.bb.android.reactnative.BBRNCardReaderModule;

public class CardReaderManager {

	private static BBRNCardReaderModule mObserver;

	public static void setObserver(BBRNCardReaderModule observer){
		mObserver = observer;
	}

	public static void update(String aid) {
		if (mObserver != null)
			mObserver.update(null, aid);
	}
}
