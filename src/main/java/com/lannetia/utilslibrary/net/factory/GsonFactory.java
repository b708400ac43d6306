/*
 * Same registration loop as CustomConverterFactory, but it takes TypeAdapterBean entries and
 * returns the Gson itself. Any adapter kind that GsonBuilder accepts can be used.
 */
package com.lannetia.utilslibrary.net.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannetia.utilslibrary.net.adapter.TypeAdapterBean;

import java.util.List;

/** Builds a Gson with the given type adapters registered. */
public class GsonFactory {

    public static Gson create(List<TypeAdapterBean> adapters) {
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterBean bean : adapters) {
            builder.registerTypeAdapter(bean.getType(), bean.getTypeAdapter());
        }
        return builder.create();
    }
}
