/*
 * Mutable pair that GsonFactory reads.
 */
package com.lannetia.utilslibrary.net.adapter;

import java.lang.reflect.Type;

/** A type and the adapter (serializer/deserializer/TypeAdapter) Gson registers for it. */
public class TypeAdapterBean {
    private Type type;
    /**
     * Typed as Object because GsonBuilder.registerTypeAdapter accepts several adapter kinds; any
     * other kind makes that call throw.
     */
    private Object typeAdapter;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Object getTypeAdapter() {
        return typeAdapter;
    }

    public void setTypeAdapter(Object typeAdapter) {
        this.typeAdapter = typeAdapter;
    }
}
