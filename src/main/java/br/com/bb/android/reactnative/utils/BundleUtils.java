/*
 * Keeps a map from bundle names to SHA-256 hashes as one JSON string in a private preferences
 * file, writing it whole and reading it back into a HashMap. It also lists the bundle archives
 * packaged in an assets folder. The preferences file and the key inside it share one name, and
 * both methods must use that name for a saved map to be read back.
 */
package br.com.bb.android.reactnative.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.util.log.BBLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtils {
    private final static String TAG = BundleUtils.class.getName();


    /*
    *
    *       Retorna o map com os bundles com seu hash sha-256 related
    *
    * */
    public static HashMap<String, String> getBundleSHA256Hashes(Context context) {


        SharedPreferences prefs = context.getSharedPreferences("_SHA256_BUNDLES", Context.MODE_PRIVATE);

        // If nothing has been saved yet, jsonMap is null and the method returns an empty map.
        String jsonMap = prefs.getString("_SHA256_BUNDLES", null);

        HashMap<String, String> bundleSHA256 = new HashMap<>();

        if (jsonMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonMap);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    String value = jsonObject.getString(key);

                    bundleSHA256.put(key, value);// value is your SHA256 bundle
                }
            } catch (JSONException e) {
                BBLog.e(TAG, "getBundleSHA256Hashes" + e.getMessage());
                e.printStackTrace();
            }
        }

        return bundleSHA256;
    }

    /*
     *
     *       Salva um object/map no shared preferences com o nome dos bundles e seu hash sha-256 related
     * */
    public static void saveBundleSHA256Hashes(Context context, HashMap<String, String> map) {

        String NOME_SHARED_PREFS = "_SHA256_BUNDLES";

        SharedPreferences prefs = context.getSharedPreferences(NOME_SHARED_PREFS, Context.MODE_PRIVATE);

        JSONObject bundleJson = new JSONObject(map);

        String jsonString = bundleJson.toString();

        SharedPreferences.Editor editor = prefs.edit();
        // The put on the same editor takes precedence over the remove. The stored map is always
        // replaced, never merged, and apply writes to disk asynchronously.
        editor.remove("_SHA256_BUNDLES");
        editor.putString("_SHA256_BUNDLES", jsonString);
        editor.apply();
    }

    /*
     * Lista os bundles na pasta
     *
     * @param context contexto da aplicacao
     * @param packageFolder nome da pasta do bundle
     *
     * */
    public static List<String> listZipBundles(Context context, String packageFolder) {
        // Stays null when listing the folder throws. Callers therefore get null on an error and an
        // empty list for a folder with no bundles.
        List<String> list = null;

        try {

            String[] assets = context.getResources().getAssets().list(packageFolder);

            list = new ArrayList<>();

            for (String item : assets) {
                String itemExt = FileUtil.getExtension(item);

                // A name is kept only when it begins with mov- and FileUtil reports its extension
                // as zip or movapp. For example, home.zip is skipped because it lacks the prefix.
                if ((itemExt.equals("zip")
                        || itemExt.equals("movapp"))
                        && item.startsWith("mov-")) {
                    list.add(item);
                }

            }
        } catch (IOException e) {
            BBLog.e(TAG, "listZipBundles: " + e.getMessage());
        }

        return list;
    }


}
