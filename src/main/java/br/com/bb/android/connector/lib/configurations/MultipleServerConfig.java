/*
 * Extends DefaultServerConfig with four URLs, keyed by a private Option that pairs a type (PF or
 * PJ) with a mode (FULL or Pilot). The PF FULL URL also becomes the parent's URL. setUrls records
 * all four URLs and makes PF_FULL the current option. The second constructor chains to the first
 * and then attaches DinamicParameters, so their values are merged into getParameters.
 */
package br.com.bb.android.connector.lib.configurations;

import br.com.bb.android.connector.lib.util.DinamicParameters;

import java.util.HashMap;
import java.util.Map;

public class MultipleServerConfig extends DefaultServerConfig {

	private Map<Option, String> urlMap = new HashMap<>();
	private Option option;

	private enum Option {

		PF_FULL("PF", "FULL"),
		PF_PILOT("PF", "Pilot"),
		PJ_FULL("PJ", "FULL"),
		PJ_PILOT("PJ", "Pilot");

		String type;
		String mode;

		Option(String type, String mode) {
			this.type = type;
			this.mode = mode;
		}

	}

	public MultipleServerConfig(String urlPfFull, String urlPjFull, String urlPfPilot, String urlPjPilot, Map<String, String> headers, Map<String, String> parameters, ConnectionTypeEnum connectionType, BodyTypeEnum bodyType) {
		// The PF FULL URL is the one getUrl from the parent returns.
		super(urlPfFull, headers, parameters, connectionType, bodyType);
		setUrls(urlPfFull, urlPjFull, urlPfPilot, urlPjPilot);
	}

	public MultipleServerConfig(String urlPfFull, String urlPjFull, String urlPfPilot, String urlPjPilot, Map<String, String> headers, Map<String, String> parameters, ConnectionTypeEnum connectionType, BodyTypeEnum bodyType, DinamicParameters dinamicParameters) {
		this(urlPfFull, urlPjFull, urlPfPilot, urlPjPilot, headers, parameters, connectionType, bodyType);
		// Runs after the first constructor has filled the URLs, so the dynamic parameters are
		// attached to an already complete config.
		setDinamicParameters(dinamicParameters);

	}

	private void setUrls(String urlPfFull, String urlPjFull, String urlPfPilot, String urlPjPilot) {
		// Starts on PF_FULL, which matches the URL given to the parent constructor.
		option = Option.PF_FULL;
		urlMap.put(Option.PF_FULL, urlPfFull);
		urlMap.put(Option.PJ_FULL, urlPjFull);
		urlMap.put(Option.PF_PILOT, urlPfPilot);
		urlMap.put(Option.PJ_PILOT, urlPjPilot);
	}

}
