/*
 * Decides whether an incoming Intent is a deep link this app handles, and turns its URI into a
 * JSON string of navigation parameters. retrievePathFromUri first calls extractParamFromUrl to cut
 * the payload from the URI, Base64-decodes it and splits it into a map. The two open finance
 * checks then add entries to that same map, and a final branch picks which string to return.
 * isUrlSchemeCall works on its own and only filters intents.
 */
package br.com.bb.android.reactnative.urlscheme;

import android.content.Intent;
import android.net.Uri;

import br.com.bb.android.util.StringUtil;
import br.com.bb.android.util.log.BBLog;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UrlSchemeUtil {

    private static String PATH_START = "http";
    private static String PATH_CUT = "?t=";
    private static String PATH_B64 = "/#/";
    private static String REACT_NATIVE = "rn";
    private static String OPR = "opr";
    private static String JSW_OAUTH = "jwsoauth-bb";
    private static String OPF_PARAMS_KEY = "parametros";

    private static String NUMERO_MARCA_PARTICIPANTE = "numeroMarcaParticipante";

    private static String OPF_URL_PATH = "/mbp-server/opb";
    private static String OPF_URL_CALLBACK_PATH = "/mbp-server/opf/ourocard-receptor/retorno";

    public static boolean isUrlSchemeCall(Intent intent) {

        // Any missing piece means the URI cannot be classified, so it is rejected before the
        // string checks below dereference it.
        if (intent == null
                || intent.getData() == null
                || intent.getData().getScheme() == null
                || intent.getData().getHost() == null) {

            return false;
        }

        // Links into the web host's server path are accepted whatever their scheme. The match
        // ignores case because the string is lowercased first.
        if (intent.getData().toString().toLowerCase().contains("wallet.bank.example/mbp-server")) {

            return true;
        } else if (intent.getData().getScheme().equalsIgnoreCase("bbapp")
                && intent.getData().getHost().equalsIgnoreCase("mbp")) {

            // The custom scheme and host pair counts only when it carries a query string, which
            // retrievePathFromUri reads when Base64 decoding fails.
            return intent.getData().getQuery() != null;
        }

        return false;
    }

    /**
     * Detects the first open finance flow. When the path matches exactly, it writes a flag and the
     * still-encoded query into the caller's map, overwriting any entries with the same names from
     * the decoded payload.
     */
    private static boolean checkOpenFinanceFlow(Uri intentUri, Map<String, String> parameterMap) {

        boolean openFinanceFlow = intentUri
                .getPath()
                .equals(OPF_URL_PATH);

        String data = intentUri.getEncodedQuery();

        if (openFinanceFlow) {
            parameterMap.put("isOpenFinanceFlow", "true");
            parameterMap.put(OPF_PARAMS_KEY, data);

        }

        return openFinanceFlow;
    }

    /**
     * Detects the receiver callback flow and stores the URI fragment, not the query, under the
     * shared parameters key. Its path differs from the one above, so at most one of the two checks
     * is true for a URI.
     */
    private static boolean checkNewOpenFinanceReceiverFlow(Uri intentUri, Map<String, String> parameterMap) {

        boolean openFinanceReceiverFlow = intentUri
                .getPath()
                .equals(OPF_URL_CALLBACK_PATH);

        if (openFinanceReceiverFlow) {
            String fragment = intentUri.getFragment();
            parameterMap.put(OPF_PARAMS_KEY, fragment);
        }

        return openFinanceReceiverFlow;
    }

    public static String retrievePathFromUri(Uri intentUri) {

        String encodedPath = extractParamFromUrl(intentUri);
        String edgeDecoded;

        try {
            // A payload that is not valid Base64 throws IllegalArgumentException, and the plain
            // query is parsed instead.
            edgeDecoded = StringUtil.convertBase64ToString(encodedPath);
        } catch (IllegalArgumentException e) {
            edgeDecoded = intentUri.getQuery();
        }

        Map<String, String> parametersMap = StringUtil.convertActionParameterToMap(edgeDecoded);

        // Both checks write into parametersMap, so they must run after it is built.
        boolean openFinanceFlow = checkOpenFinanceFlow(intentUri, parametersMap);

        boolean newOpenFinanceFlow = checkNewOpenFinanceReceiverFlow(intentUri, parametersMap);

        // Without any known marker key or flow the URI carries nothing to route to, so null is
        // returned.
        if (!parametersMap.containsKey(REACT_NATIVE)
                && !parametersMap.containsKey(JSW_OAUTH)
                && !parametersMap.containsKey(NUMERO_MARCA_PARTICIPANTE)
                && !openFinanceFlow
                && !newOpenFinanceFlow) {
            return null;
        }

        try {
            // The rn entry takes priority over every other marker. Its value must parse as a JSON
            // object with an opr key, and then the raw rn text is returned, not the whole map.
            if (parametersMap.containsKey(REACT_NATIVE)) {
                Map<String, String> rn =
                        (new ObjectMapper()).readValue(parametersMap.get(REACT_NATIVE), HashMap.class);

                if (rn.get(OPR) == null) {
                    return null;
                }

                return parametersMap.get(REACT_NATIVE);
            } else if (openFinanceFlow || newOpenFinanceFlow || parametersMap.containsKey(JSW_OAUTH) || parametersMap.containsKey(NUMERO_MARCA_PARTICIPANTE)) {
                // Every other accepted case serialises the whole map, flags included, as one JSON
                // object.
                JSONObject jsonObject = new JSONObject(parametersMap);
                return jsonObject.toString();
            }
        } catch (IOException e) {
            BBLog.e("Não foi possível recuperar os  parâmetros", e.getMessage());
        }

        return null;
    }

    public static String extractParamFromUrl(Uri intentUri) {

        String path = intentUri.toString();

        if (path.startsWith(PATH_START) && path.contains(PATH_CUT)) {
            return path.substring(path.indexOf(PATH_CUT) + PATH_CUT.length());
        } else if (path.startsWith(PATH_START) && path.contains(PATH_B64)) {
            String[] url = path.split(PATH_B64);
            return url[url.length - 1];
        } else {
            String[] url = path.split("/");
            return url[url.length - 1];
        }
    }
}
