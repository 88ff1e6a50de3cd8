/*
 * Splits, merges and rebuilds URL query strings, and merges string pairs into a JSON object.
 * addParametersToUrl drives the URL path. getRelativePath keeps the part before the first '?', and
 * getParameters parses the raw pairs after it. decode undoes percent-encoding, the caller's map
 * overrides duplicate keys, and retrievesQueryStringParametersFromParametersMap encodes everything
 * back. Pairs pass through a HashMap, so the order of parameters in the rebuilt URL is not kept.
 */
package br.com.bb.android.connector.lib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class ParameterUtil {

	private static String PARAMETERS_DIVISOR = "&";
	private static String PARAMETERS_APPENDER = "?";
	private static String ASSIGNMENT = "=";
	private static String UTF8 = "UTF-8";

	public static String getRelativePath(String path) {
		// Splits on a literal '?', escaped for the regex; with no '?' the first piece is the whole
		// string.
		String[] splitedPath = path.split("\\?");
		return splitedPath[0];
	}

	public static Map<String, String> getParameters(String path) {
		Map<String, String> parameters = new HashMap<String, String>();

		if (path.contains("?")) {
			String[] splittedparameters = path.split("\\?")[1]
					.split(PARAMETERS_DIVISOR);

			for (int i = 0; i < splittedparameters.length; i++) {
				String[] splittedParameter = splittedparameters[i].split(ASSIGNMENT);
				// A pair with no '=' or with an empty value is dropped, since split discards
				// trailing empty strings: 'k=' gives one piece. For 'a=b=c' only 'a' -> 'b' is
				// stored.
				if (splittedParameter.length > 1) {
					parameters.put(splittedParameter[0], splittedParameter[1]);
				}
			}
		}

		return parameters;
	}

	public static String addParametersToUrl(String url,
			Map<String, String> toAdd) {
		String finalUrl = getRelativePath(url);
		Map<String, String> params = new HashMap<String, String>();
		for (Entry<String, String> entry : getParameters(url).entrySet()) {
			// Existing pairs are decoded here so they are not encoded twice on output; values in
			// toAdd are taken as plain text.
			params.put(decode(entry.getKey()), decode(entry.getValue()));
		}

		// Caller values win on duplicate keys, e.g. 'p?x=1' with {x:2} gives 'p?x=2'.
		params.putAll(toAdd);

		if (params.size() > 0) {
			finalUrl += PARAMETERS_APPENDER;
		}

		finalUrl += retrievesQueryStringParametersFromParametersMap(params);
		
		return finalUrl;
	}

	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, UTF8);
		} catch (UnsupportedEncodingException e) {
			return value;
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	public static String retrievesQueryStringParametersFromParametersMap(Map<String, String> parameters) {
		StringBuilder queryString = new StringBuilder();
		if (parameters == null) {
			return "";
		}
		try {
			for (Entry<String, String> entry : parameters.entrySet()) {
				if(entry.getKey() != null && entry.getValue() != null){
					queryString.append(URLEncoder.encode(entry.getKey(), UTF8));
					queryString.append(ASSIGNMENT);
					queryString.append(URLEncoder.encode(entry.getValue(), UTF8));
					queryString.append(PARAMETERS_DIVISOR);
				}
			}
		} catch (UnsupportedEncodingException e) {
			queryString.delete(0, queryString.length()-1);
			for (Entry<String, String> entry : parameters.entrySet()) {
				if(entry.getKey() != null && entry.getValue() != null){
					queryString.append(entry.getKey());
					queryString.append(ASSIGNMENT);
					queryString.append(entry.getValue());
					queryString.append(PARAMETERS_DIVISOR);
				}
			}
		}

		// Removes the trailing '&' left by the loop; an empty map, or one with only null entries,
		// yields an empty string.
		if (queryString.length() > 0) {
			queryString.deleteCharAt(queryString.lastIndexOf(PARAMETERS_DIVISOR));
		}
		
		return queryString.toString();
	}

	public JSONObject apppendParametersToJSON(String json,
			Map<String, String> parameters) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);

		for (Entry<String, String> entry : parameters.entrySet()) {
			// In org.json, get throws JSONException for an absent key, so the catch below is where
			// missing keys are added; keys already present keep their value.
			try {
				// checks if it doesn't exists and inserts the param
				if (jsonObject.get(entry.getKey()) == null) {
					jsonObject.put(entry.getKey(), entry.getValue());
				}
			} catch (JSONException e) {
				jsonObject.put(entry.getKey(), entry.getValue());
			}
		}

		return jsonObject;
	}

}
