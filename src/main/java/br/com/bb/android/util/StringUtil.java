/*
 * String helpers for blank checks, Base64 to UTF-8 decoding and splitting a query string into
 * key/value pairs.
 */
package br.com.bb.android.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    public static boolean isEmptyString(String string){
        // Whitespace-only strings count as empty too.
        return string == null || "".equals(string.trim());
    }

    public static String convertBase64ToString(String base64String) throws IllegalArgumentException{
        String result;
        try {
            result = new String(Base64.decode(base64String, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            result = "";
        }
        return result;
    }
    

    /**
     * Converte os parametros de uma URL em um Map.
     * Ex.: http://www.site.example/actionName?param1=value&param2=value
     */
    public static Map<String, String> convertActionParameterToMap(String param){
        Map<String, String> paramMap = new HashMap<String, String>();


        if(param == null){
            return paramMap;
        }

        // Only the text between the first '?' and any second one is parsed, or the whole string
        // when there is no '?'; '?' alone splits into an empty array and returns an empty map.
        String[] paramBloks = param.split("\\?");
        if(paramBloks.length<1){
            return paramMap;
        }

        String paramsString = paramBloks.length==1 ? paramBloks[0] : paramBloks[1];

        String[] params =  paramsString.split("&");
        for(String p : params){
            // Pairs lacking '=' or a value are skipped; for 'a=1&b&a=2' the map is {a=2}, since a
            // later duplicate key overwrites.
            String[] values = p.split("=");
            if(values.length>1){
                paramMap.put(values[0], values[1]);
            }
        }

        return paramMap;
    }

}
