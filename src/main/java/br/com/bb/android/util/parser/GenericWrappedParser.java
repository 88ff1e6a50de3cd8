/*
 * Converts between JSON text and instances of the class given to the constructor, in both
 * directions, through the inherited OBJECT_MAPPER.
 */
package br.com.bb.android.util.parser;

import java.io.IOException;

public class GenericWrappedParser<T> extends RootWrappedParser<T> {

	private Class<T> mParseType;
	
	public GenericWrappedParser(Class<T> pType){
		mParseType = pType;
	}
	
	@Override
	public T parse(String pContent) throws IOException {
		// mParseType tells the mapper which class to build from the text.
		return OBJECT_MAPPER.readValue(pContent, mParseType);
	}

	@Override
	public String serialize(T object) throws IOException {
		return OBJECT_MAPPER.writeValueAsString(object);
	}
}
