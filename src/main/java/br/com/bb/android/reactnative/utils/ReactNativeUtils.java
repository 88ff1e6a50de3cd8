/*
 * Converts values arriving from the React Native bridge into Java collections, org.json objects
 * and strings. The map and array converters call each other recursively, so nested bridge
 * structures become nested JSONObject and JSONArray values. Other helpers reduce a map to its
 * string entries only, build an ordered map from a list of keys, or read one parameter as text.
 * Several of them return null or drop entries instead of throwing.
 */
package br.com.bb.android.reactnative.utils;

import br.com.bb.android.util.log.BBLog;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactNativeUtils {

    /**
     * Parses the array's toString text as JSON with Jackson. On any exception it prints the stack
     * trace and returns null.
     */
    public static List<String> convertReadableArrayToListOfString(ReadableArray readableArray) {
        try {
            String jsonString = readableArray.toString();
            return (new ObjectMapper()).readValue(jsonString, List.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keys come from the array, so the result keeps their order: keys [b, a] iterate b, then a.
     * Any exception, including a null key list from a failed conversion, makes the whole result
     * null.
     */
    public static LinkedHashMap<String, String> convertToLinkedHashMap(ReadableMap readableMap, ReadableArray readableArray) {
        try {
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            List<String> keys = convertReadableArrayToListOfString(readableArray);

            for (String key : keys) {
                linkedHashMap.put(key, readableMap.getString(key));
            }

            return linkedHashMap;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Used as the log tag.
     */
    public static String getName() {
        return "ReactNativeUtils";
    }

    public static Map<String, String> convertReadableMapToMap(ReadableMap readableMap) {
        // A null input yields an empty map, not null.
        if (readableMap == null) {
            return new HashMap<>();
        }

        Map<String, String> map = new HashMap<>();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType readableType = readableMap.getType(key);

            // Only string values are kept. For example, {a: x, b: 1} becomes {a: x}, and b is
            // logged and skipped.
            if (readableType == ReadableType.String) {
                map.put(key, readableMap.getString(key));
            } else {
                BBLog.e(ReactNativeUtils.getName(), "Skiping value. Invalid type on ReadableMap, please use String only.");
            }
        }
        return map;
    }

    /**
     * Recurses into nested maps and arrays. Every number is read as a double, so integers and
     * decimals reach the JSON as one type.
     */
    public static JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch (type) {
                case Null:
                    // JSONObject.NULL keeps the key present, whereas putting a Java null would
                    // remove it.
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, convertArrayToJson(readableMap.getArray(key)));
                    break;
            }
        }
        return object;
    }

    public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType indexType = readableArray.getType(i);
            switch (indexType) {
                // Null elements are left out, so later elements move down: [1, null, 2] becomes
                // [1.0, 2.0].
                case Null:

                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    public static String getValue(ReadableMap parameters, String key) {
        String value = null;

        // Returns null when the key is absent.
        if (parameters.hasKey(key)) {
            try {
                // If the getInt fallback in the catch block also throws, that exception reaches
                // the caller. A numeric 42 comes back as the text 42.
                value = parameters.getString(key);
            } catch (Exception e) {
                // Se o valor nao for texto, le como inteiro
                value = String.valueOf(parameters.getInt(key));
            }
        }
        return value;
    }
}
