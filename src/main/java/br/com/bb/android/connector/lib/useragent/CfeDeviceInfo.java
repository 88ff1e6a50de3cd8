/*
 * Gathers a device id, a nickname, empty latitude and longitude, and optionally a previous id into
 * a map, and toString turns that map into a Base64 string. The map is serialized with
 * GenericUnwrappedParser, the JSON value under the "HashMap" key is read, and its bytes are
 * encoded without line breaks.
 */
package br.com.bb.android.connector.lib.useragent;

import android.util.Base64;

import br.com.bb.android.util.parser.GenericUnwrappedParser;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("unused")
@JsonAutoDetect (fieldVisibility=JsonAutoDetect.Visibility.ANY)
public class CfeDeviceInfo {

    @SuppressWarnings("FieldCanBeLocal")
    private final Map<String, String> deviceInfo = new HashMap<>();

    public CfeDeviceInfo(String idDispositivo, String apelido) {
        deviceInfo.put("idDispositivo", idDispositivo);
        deviceInfo.put("apelido", apelido);
        // Latitude and longitude are always sent as empty strings, never as real coordinates.
        deviceInfo.put("latitude", "");
        deviceInfo.put("longitude", "");
    }

    public CfeDeviceInfo(String idDispositivo, String apelido, String idAnterior) {
        deviceInfo.put("idDispositivo", idDispositivo);
        deviceInfo.put("apelido", apelido);
        deviceInfo.put("latitude", "");
        deviceInfo.put("longitude", "");
        deviceInfo.put("idAnterior", idAnterior);
    }

    @Override
    public String toString() {
        String stringfiedDeviceInfo;
        String encodedDeviceInfo = "";
        // Any failure while serializing, parsing or encoding leaves the result as the empty string
        // instead of throwing.
        try {
            stringfiedDeviceInfo = (new GenericUnwrappedParser<>(CfeDeviceInfo.class)).serializeMap(deviceInfo);
            JSONObject mJsonObject = new JSONObject(stringfiedDeviceInfo);
            // JSONObject.get throws when the "HashMap" key is absent, and that failure also ends
            // in the empty result.
            byte[] encodeByte = mJsonObject.get("HashMap").toString().getBytes();
            encodedDeviceInfo = Base64.encodeToString(encodeByte, Base64.NO_WRAP);
        } catch (Exception ignored) {
        }
        return encodedDeviceInfo;
    }

}
