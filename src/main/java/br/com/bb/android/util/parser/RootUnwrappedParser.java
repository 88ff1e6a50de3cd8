package br.com.bb.android.util.parser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * Writes the value wrapped under its class name, e.g. a HashMap as {"HashMap":{...}}.
 */
public abstract class RootUnwrappedParser<T> {

    protected static final ObjectMapper OBJECT_MAPPER = new ObjectMapper().enable(SerializationFeature.WRAP_ROOT_VALUE);
}
