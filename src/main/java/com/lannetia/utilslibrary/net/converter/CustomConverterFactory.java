/*
 * Feeds each ComplexDeserializer's type and deserializer into one GsonBuilder, then wraps the
 * result for Retrofit.
 */
package com.lannetia.utilslibrary.net.converter;

import com.google.gson.GsonBuilder;
import com.lannetia.utilslibrary.net.deserializer.ComplexDeserializer;

import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

/** A Gson converter whose Gson reads the given types with their deserializers. */
public class CustomConverterFactory {

    public static GsonConverterFactory create(List<ComplexDeserializer> deserializers) {
        GsonBuilder builder = new GsonBuilder();
        // An empty list gives a Gson with default behaviour; the list must not be null.
        for (ComplexDeserializer d : deserializers) {
            builder.registerTypeAdapter(d.getType(), d.getDeserializer());
        }
        return GsonConverterFactory.create(builder.create());
    }
}
