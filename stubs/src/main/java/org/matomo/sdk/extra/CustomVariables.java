// Stand-in for the Matomo tracker library, which no registry serves: numbered custom variables,
// written as Matomo's JSON form {"1":["name","value"],...}.
package org.matomo.sdk.extra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.TrackMe;

public class CustomVariables {

    private final JSONObject variables = new JSONObject();

    public CustomVariables() {
    }

    public CustomVariables put(int index, String name, String value) {
        try {
            variables.put(String.valueOf(index), new JSONArray().put(name).put(value));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public TrackMe toVisitVariables() {
        return new TrackMe().set("_cvar", toString());
    }

    @Override
    public String toString() {
        return variables.toString();
    }
}
