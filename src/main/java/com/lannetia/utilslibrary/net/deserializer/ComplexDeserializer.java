/*
 * Mutable pair that CustomConverterFactory reads to register a Gson deserializer; both fields are
 * null until set.
 */
package com.lannetia.utilslibrary.net.deserializer;

import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

/** A type and the deserializer that reads it. */
public class ComplexDeserializer {
    private Type type;
    /**
     * The wildcard lets one list hold deserializers of different result types.
     */
    private JsonDeserializer<?> deserializer;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public JsonDeserializer<?> getDeserializer() {
        return deserializer;
    }

    public void setDeserializer(JsonDeserializer<?> deserializer) {
        this.deserializer = deserializer;
    }
}
