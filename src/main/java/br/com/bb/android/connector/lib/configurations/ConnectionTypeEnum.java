/*
 * Lists the two connection types a DefaultServerConfig stores and hands back through
 * getConnectionType.
 */
package br.com.bb.android.connector.lib.configurations;

public enum ConnectionTypeEnum {

    ALL,
    CRASH_IF_NOT_POST

}
