/*
 * Serializes an object to a JSON string with a fresh Jackson ObjectMapper on each call.
 */
package br.com.bb.android.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonFactory<T> {

    public String objectToJson(T object) throws IOException {
        ObjectMapper mapper = new ObjectMapper();

        mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false);

        // Fields whose value is null are left out of the output.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        String parsed = mapper.writeValueAsString(object);

        return parsed;
    }
}
