package br.com.bb.android.analytics.lib.tracker;

import br.com.bb.android.util.parser.GenericWrappedParser;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.util.HashMap;

/**
 * Persisted as JSON by BBTrackerUtils, so the property names below are the stored format. Renaming
 * them stops earlier saved visitors from being read back.
 */
public class BBTrackerVisitor {
    /**
     * The user id of the visitor. The primary identifier of the visitor.
     */
    @JsonProperty("userId")
    private String userId;

    /**
     * Additional params that are extracted from the visitor.
     */
    @JsonProperty("params")
    private HashMap<String, String> params;

    //Required - do not remove!
    public BBTrackerVisitor() {
    }

    /**
     * Starts with an empty map. The two-argument constructor keeps the given map reference, which
     * may be null.
     */
    public BBTrackerVisitor(String userId) {
        this.userId = userId;
        this.params = new HashMap<>();
    }

    public BBTrackerVisitor(String userId, HashMap<String, String> params) {
        this.userId = userId;
        this.params = params;
    }

    public String getUserId() {
        return userId;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // A null userId prints as "null". Params are appended as JSON only when non-empty.
        String str = userId + " ";

        //Add parameters as json
        if (params != null && params.size() > 0) {
            try {
                String json = new GenericWrappedParser<>(HashMap.class).serialize(params);
                if (json != null) {
                    str += json;
                }
            } catch (IOException e) {
                //Nothing to do
            }
        }

        return str;
    }
}
