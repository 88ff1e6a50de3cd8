/*
 * Pairs a CardRequestPayment with its Bandeira so the service can branch on the network while
 * keeping the card data together. Both references are final, set only in the constructor and
 * exposed through getters.
 */
package br.com.bb.android.reactnative.googlepay;

import java.io.Serializable;

public class PushProvisioning implements Serializable {

	private final CardRequestPayment cardRequestPayment;
	private final Bandeira bandeira;

	public PushProvisioning(
			final CardRequestPayment cardRequestPayment,
			final Bandeira bandeira){

		this.cardRequestPayment = cardRequestPayment;
		this.bandeira = bandeira;
	}

	public final CardRequestPayment getCardRequestPayment() {
		return cardRequestPayment;
	}

	public final Bandeira getBandeira() {
		return bandeira;
	}
}
