/*
 * Parser bound to a type that adds serializeMap, which turns any map into a JSON string through
 * the inherited OBJECT_MAPPER.
 */
package br.com.bb.android.util.parser;

import java.io.IOException;
import java.util.Map;

public class GenericUnwrappedParser<T> extends RootUnwrappedParser<T> {
    private Class<T> mParseType;

    public GenericUnwrappedParser(Class<T> pType) {
        mParseType = pType;
    }

    @SuppressWarnings({"unchecked"})
    public String serializeMap(Map<?, ?> map) throws IOException {
        return OBJECT_MAPPER.writeValueAsString(map);
    }

}
