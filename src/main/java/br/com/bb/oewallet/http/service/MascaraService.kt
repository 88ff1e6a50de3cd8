/*
 * Declares a service interface with no methods, so it defines no requests.
 */
package br.com.bb.oewallet.http.service

interface MascaraService
