/*
 * An empty serializable type that TokenDeserializer builds from login responses.
 */
package br.com.bb.android.connector.lib;

import java.io.Serializable;

public class Token implements Serializable {

}
