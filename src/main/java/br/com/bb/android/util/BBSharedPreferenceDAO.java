/*
 * Persists one object per key as JSON in SharedPreferences and reads it back, using JsonFactory to
 * write and JsonParser to read.
 */
package br.com.bb.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class BBSharedPreferenceDAO<T> {
    public void save(Context context, T object, String key) throws IOException {
        JsonFactory<T> jsonFactory = new JsonFactory<T>();

        // The key names both the private preferences file and the entry inside it, so each key
        // lives in its own file.
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String json = jsonFactory.objectToJson(object);
        editor.putString(key, json);
        editor.apply();
    }

    public T restoreAsObject(Context context, String key, Class<T> objectClass) throws IOException {
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // The empty default stands for a missing entry, which restoreAsObject turns into null.
        String json = sharedPreferences.getString(key, "");

        if(!isEmpty(json)){
            JsonParser<T> jsonParser = new JsonParser<T>();
            return jsonParser.parse(json, objectClass);
        }
        return null;
    }

    private boolean isEmpty(String text) {
        return text == null || text == "";
    }
}
