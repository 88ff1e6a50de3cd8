/*
 * Holds one server's URL, headers, base parameters, connection type and body type, all set in the
 * constructor. Headers are copied into a map the config owns and can be extended later with
 * addHeaders, while the parameters map is kept by reference. getParameters builds a fresh map on
 * every call and merges in any DinamicParameters attached afterwards.
 */
package br.com.bb.android.connector.lib.configurations;

import br.com.bb.android.connector.lib.util.DinamicParameters;

import java.util.HashMap;
import java.util.Map;

public class DefaultServerConfig {

	private Map<String, String> headers = new HashMap<>();
	private Map<String, String> parameters;
	private String url;
	private ConnectionTypeEnum connectionType;
	private BodyTypeEnum bodyType;
	private DinamicParameters dinamicParameters;

	public DefaultServerConfig(String url, Map<String, String> headers,
							   Map<String, String> params, ConnectionTypeEnum connectionType, BodyTypeEnum bodyType) {
		this.url = url;
		// Copied rather than stored, so the caller's map is not changed by a later addHeaders.
		this.headers.putAll(headers);
		this.parameters = params;
		this.connectionType = connectionType;
		this.bodyType = bodyType;
	}

	public String getUrl() { return url; }

	public ConnectionTypeEnum getConnectionType() { return connectionType; }

	public Map<String, String> getParameters() {
		Map<String, String> allParameters = new HashMap<>();
		// HashMap.putAll throws on a null map, so a null params argument fails here and not in the
		// constructor.
		allParameters.putAll(parameters);
		if (dinamicParameters != null) {
			// Dynamic values are put last and override base values with the same key: base {a=1}
			// plus dynamic {a=2} yields a=2.
			allParameters.putAll(dinamicParameters.getParameters());
		}
		return allParameters;
	}

	/**
	 * Returns the live map, so changes made by the caller also change this config.
	 */
	public Map<String, String> getHeaders() { return headers; }

	public BodyTypeEnum getBodyType() { return bodyType; }

	public void addHeaders(Map<String, String> headers) {
		this.headers.putAll(headers);
	}

	public void setDinamicParameters(DinamicParameters dinamicParameters) { this.dinamicParameters = dinamicParameters; }
}
