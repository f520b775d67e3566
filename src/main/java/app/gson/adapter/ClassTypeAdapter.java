/*
 * Gson adapter that writes a Class as a JSON string holding its name and turns that string back
 * into a Class on read, with JSON null mapping to null both ways.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes a Class as its fully qualified name and reads it back via Class.forName.
 */
@SuppressWarnings("rawtypes")
public class ClassTypeAdapter extends TypeAdapter<Class<?>> {
    @Override
    public Class<?> read(JsonReader reader)
            throws IOException {
        // A NULL token has to be consumed with nextNull, because nextString throws on it instead
        // of returning null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String typeName = reader.nextString();
        try {
            // Class.forName also initializes the class, running its static initializers; an
            // unknown name is rethrown as IOException so it surfaces like any other read error.
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void write(JsonWriter out,
                      Class<?> value)
            throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // getName gives the form forName accepts back, e.g. "java.lang.String", or "[I" for
            // int[].
            out.value(value.getName());
        }
    }

}
