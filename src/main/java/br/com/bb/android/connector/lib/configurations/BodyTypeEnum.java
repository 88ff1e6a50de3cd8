/*
 * Lists the three body types a DefaultServerConfig stores and hands back through getBodyType.
 */
package br.com.bb.android.connector.lib.configurations;

public enum BodyTypeEnum {
    QUERY_PARAMETER, JSON, RAW_JSON
}
