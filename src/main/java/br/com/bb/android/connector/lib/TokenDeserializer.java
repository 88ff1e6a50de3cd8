/*
 * A Gson deserializer that builds a Token from the object at login.token. It uses a fresh Gson, so
 * this deserializer is not invoked again for the inner object.
 */
package br.com.bb.android.connector.lib;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class TokenDeserializer implements JsonDeserializer<Token> {
    @Override
    public Token deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // If the login member is missing, get returns null and this line throws.
        JsonElement paramName = object.get("login").getAsJsonObject().get("token");
        return new Gson().fromJson(paramName, Token.class);
    }
}
