/*
 * Holds a route name, an optional display title and string params. The two-argument constructor
 * leaves the title null. BBTrackerInstance rebuilds each route with the three-argument
 * constructor, filling in the title and the merged default and custom params, before handing it to
 * every dispatcher. toString renders the route as text.
 */
package br.com.bb.android.analytics.lib.tracker;

import br.com.bb.android.util.parser.GenericWrappedParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BBTrackerRoute {
    private String routeName;
    private String title;
    private Map<String, String> params;

    /**
     * The title stays null here; trackReactRoute later replaces it with the provider's title, or
     * with the route name when the provider gives none.
     */
    public BBTrackerRoute(String routeName, Map<String, String> params) {
        this.routeName = routeName;
        this.params = params;
    }

    public BBTrackerRoute(String routeName, String title, Map<String, String> params) {
        this.routeName = routeName;
        this.title = title;
        this.params = params;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Example: name "home", title "Home" and params {module: cards} give "home (Home) "
        // followed by the params as JSON. A serializer error or null result leaves just the name
        // and title part.
        String str = routeName + " ";

        if (title != null) {
            str += "(" + title + ") ";
        }

        //Add parameters as json
        if (params != null && params.size() > 0) {
            try {
                String json = new GenericWrappedParser<>(Map.class).serialize(params);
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
