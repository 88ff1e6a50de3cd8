/*
 * Saves the last visitor as serialized text in a private SharedPreferences file, so
 * BBTracker.configure can restore it on the next launch. It also builds module-qualified route
 * names, which the Adjust dispatcher uses as token lookup keys.
 */
package br.com.bb.android.analytics.lib.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.util.log.BBLog;
import br.com.bb.android.util.parser.GenericWrappedParser;

import java.util.Map;

public class BBTrackerUtils {
    private static final String TAG = BBTrackerUtils.class.getSimpleName();

    /**
     * Method used to save the current visitor in SharedPreferences
     *
     * @param context application context
     * @param visitor current visitor
     */
    public static void updateLastVisitor(Context context, BBTrackerVisitor visitor) {
        try {

            // The file name and key must match those read in getLastVisitor, or a saved visitor is
            // never restored.
            SharedPreferences prefs = context.getSharedPreferences("com.bb.bbapp.bbtracker.shared.preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("com.bb.bbapp.bbtracker.visitor",
                    new GenericWrappedParser<>(BBTrackerVisitor.class).serialize(visitor));
            // commit writes synchronously. Any exception, such as a null context or a
            // serialization failure, is only logged at debug level and nothing is saved.
            editor.commit();
        } catch (Exception e) {
            //Log that saving the visitor failed
            BBLog.d(TAG, e.getMessage());
        }
    }

    /**
     * Method used to get from SharedPreferences current visitor
     *
     * @param context application context
     * @return BBTrackerVisitor current user
     */
    public static BBTrackerVisitor getLastVisitor(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("com.bb.bbapp.bbtracker.shared.preferences", Context.MODE_PRIVATE);
            // A missing entry passes null to the parser. Any exception makes the method return
            // null, which configure treats as having no visitor to restore.
            String visitorString = prefs.getString("com.bb.bbapp.bbtracker.visitor", null);
            return (BBTrackerVisitor) new GenericWrappedParser<>(BBTrackerVisitor.class).parse(visitorString);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFullRouteName(String routeName, Map<String, String> params) {
        if (routeName == null) {
            return null;
        }

        try {
            if (params == null || params.size() == 0) {
                return routeName;
            }

            // Example: "home" with params {module: "cards"} gives "cards/home". With a null or
            // empty map, or with no module key, the bare route name is returned.
            String module = params.get("module");
            if (module == null) {
                return routeName;
            }

            return module + "/" + routeName;
        } catch (Exception e) {
            return routeName;
        }
    }
}
