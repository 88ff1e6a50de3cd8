/*
 * Mutable bean for one callback outcome: an error flag with messageError, a result flag, and the
 * cryptography and bandeira strings. Each field has a plain getter and setter. Nothing keeps the
 * two flags consistent; a new instance has both flags false and every string null.
 */
package br.com.bb.android.reactnative.googlepay;

public class CallbackResponse {

    private String bandeira;
    private boolean error;
    private boolean result;
    private String cryptography;
    private String messageError;

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCryptography() {
        return cryptography;
    }

    public void setCryptography(String cryptography) {
        this.cryptography = cryptography;
    }

    public String getMessageError() {
        return messageError;
    }

    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }
}
