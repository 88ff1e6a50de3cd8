package br.com.bb.oewallet.http.service

/**
 * Declares no endpoints, so a Retrofit proxy of it offers no calls.
 */
interface ClienteService {}
