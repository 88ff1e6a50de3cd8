package br.com.bb.android.analytics.lib.managers;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsManager {

    public static void sendScreenGoogleAnalytics(String screenName, Map<String, String> trackProperties, Context context) {
        FirebaseManager.event(context, screenName, trackProperties);
    }

    /**
     * Sends to Piwik and also records a breadcrumb, which is only kept once AppDynamics has been
     * configured.
     */
    public static void sendPiwikEvent(String category, String action, String name, Context context) {
        PiwikManager.getInstance(context).sendEvent(category, action, name);
        // Example: category "home", action "click", name "btn" gives "Categoria: home, Acao:
        // click, Evento: btn".
        String breadCrumb = "Categoria: " + category + ", Acao: " + action + ", Evento: " + name;
        AppDynamicsManager.getInstance(context).leaveBreadCrumb(breadCrumb);
    }

    /**
     * Send event with personalized variables to piwiki Using map, order is not guaranteed
     * utilizar sendEventWithPersonalizedVariablesOrdered rather than this method
     */
    public static void sendEventWithPersonalizedVariables(String category, String action, String name, Map<String, String> trackProperties, Context context) {
        PiwikManager.getInstance(context).sendEventWithPersonalizedVariables(category, action, name, trackProperties);
    }

    /**
     * Send event with personalized variables to piwiki Using Ordered Map.
     * utilizar this method rather than sendEventWithPersonalizedVariables
     */
    public static void sendEventWithPersonalizedVariablesOrdered(String category, String action, String name, LinkedHashMap<String, String> trackProperties, Context context) {
        PiwikManager.getInstance(context).sendEventWithPersonalizedVariables(category, action, name, trackProperties);
    }
}
