/*
 * Gson factory that hands out a new ClassTypeAdapter whenever the requested raw type is Class, and
 * returns null for every other type so Gson goes on to its next factory.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ClassTypeAdapterFactory
        implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (Class.class.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>) new ClassTypeAdapter();
        }

        return null;
    }

}
