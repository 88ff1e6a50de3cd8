/*
 * Enumerates card networks, each with a label equal to its constant name. The label has no getter,
 * so the code switches on the constants themselves, and Bandeira.valueOf must receive the exact
 * upper-case name.
 */
package br.com.bb.android.reactnative.googlepay;

public enum Bandeira {

        DESCONHECIDA("DESCONHECIDA"),
        VISA("VISA"),
        MASTERCARD("MASTERCARD"),
        AMEX("AMEX"),
        ELO("ELO");

    private String bandeira;

    Bandeira(String bandeira){
        this.bandeira = bandeira;
    }

}
