/*
 * Serializable value object for one card as read from the incoming JSON: account, holder name,
 * plastic number, security code and expiry date. Every field is set once in the constructor.
 * Getters exist only for holder name, plastic number and expiry date, so accountNumber and cvv
 * cannot be read from outside this class.
 */
package br.com.bb.android.reactnative.googlepay;

import java.io.Serializable;
import java.util.Date;

public class CardRequestPayment implements Serializable {

	private String accountNumber;
	private String cardHolderName;
	private String plasticNumber;
	private String cvv;
	private Date validationDate;

	public CardRequestPayment(
			String accountNumber,
			String cardHolderName,
			String plasticNumber,
			String cvv,
			Date validationDate){

		this.accountNumber = accountNumber;
		this.cardHolderName = cardHolderName;
		this.plasticNumber = plasticNumber;
		this.cvv = cvv;
		this.validationDate = validationDate;
	}

	public String getCardHolderName() {
		return this.cardHolderName;
	}

	public String getPlasticNumber(){
		return this.plasticNumber;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this object's
	 * expiry as well.
	 */
	public Date getValidationDate() {
		return validationDate;
	}

}
