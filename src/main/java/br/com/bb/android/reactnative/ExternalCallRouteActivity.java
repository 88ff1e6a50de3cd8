package br.com.bb.android.reactnative;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import br.com.bb.android.analytics.lib.managers.NativeAnalyticsManager;
import br.com.bb.android.reactnative.urlscheme.UrlSchemeUtil;
import br.com.bb.oewallet.api.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry point for external url scheme calls. The path found in the calling uri is
 * forwarded, as an intent extra, to ReactNativeActivity.
 */
public class ExternalCallRouteActivity extends BaseActivity {

    /**
     * Runs on every resume. Coming back to this activity re-reads the same intent and can start
     * ReactNativeActivity again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        decode(getIntent());
    }

    /**
     * Handles the calling intent when it is a url scheme call.
     *
     * @param intent A class that represent the calling object
     */
    private void decode(Intent intent) {
        if(UrlSchemeUtil.isUrlSchemeCall(intent)) {
            treatUrlScheme(intent);
        }
    }

    private Map<String, String> mapQueryParameters(Uri uri) {
        String queryParams = uri.getQuery();
        Map<String, String> keyValues = new LinkedHashMap<>();
        if (queryParams != null) {
            // Query "a=1&b=x/y&flag" gives {a:"1", b:"xy"}. "flag" has no "=" and is dropped. Only
            // the first "=" splits, so "k=a=b" maps k to "a=b".
            for (String param : queryParams.split("&")) {
                if (param.contains("=")) {
                    int separatorPos = param.indexOf("=");
                    // A repeated key keeps its first position, but the later value wins.
                    keyValues.put(param.substring(0, separatorPos), param.substring(separatorPos + 1).replace("/", ""));
                }
            }
        }
        return keyValues;
    }

    /**
     * Stores the query parameters as marketing parameters and opens ReactNativeActivity,
     * passing the uri path when there is one.
     *
     * @param intent A class that represent the calling object
     */
    private void treatUrlScheme(Intent intent) {
        String keyParam = UrlSchemeUtil.retrievePathFromUri(intent.getData());

        Map<String, String> keyValues = mapQueryParameters(intent.getData());
        // Marketing parameters are stored even when the uri has no path.
        NativeAnalyticsManager.setMarketingParameters(keyValues);

        try {
            if (keyParam != null) {
                Intent reactIntent = new Intent(getApplicationContext(), ReactNativeActivity.class);
                // These flags clear the existing task, so ReactNativeActivity becomes the root of
                // a new task.
                reactIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                reactIntent.putExtra("navigateParameters", keyParam);
                startActivity(reactIntent);
            } else {
                Intent reactIntent = new Intent(getApplicationContext(), ReactNativeActivity.class);
                reactIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(reactIntent);
            }
        } catch (Exception ex) {
            // On any failure to start ReactNativeActivity, show an error and close this activity.
            Toast.makeText(ExternalCallRouteActivity.this, R.string.error_treat_urlscheme, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
