/*
 * Reads a JSON string into an instance of the given class with Jackson.
 */
package br.com.bb.android.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonParser<T> {

    public T parse(String json,  Class<T> objectClass) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.readValue(json, objectClass);
    }
}
