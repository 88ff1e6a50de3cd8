/*
 * A checked exception with no fields and no message, so callers tell it apart by its type alone.
 */
package br.com.bb.android.connector.lib.exception;

@SuppressWarnings("serial")
public class ConnectorNotConfiguredException extends Exception {

}
