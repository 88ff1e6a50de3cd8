/*
 * Base for parsers that turn a string into T and back with one shared default ObjectMapper, which
 * does not wrap root values.
 */
package br.com.bb.android.util.parser;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public abstract class RootWrappedParser<T> {

	protected static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	public abstract T parse(String pContent) throws IOException;

	public abstract String serialize(T object) throws IOException;
}
