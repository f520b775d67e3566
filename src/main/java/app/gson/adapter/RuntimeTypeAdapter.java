/*
 * Gson serializer and deserializer that wraps each value in an object with a CLASSNAME string
 * naming its runtime class and a DATA element holding its usual serialized form. This lets a value
 * declared as an interface or base type come back as its concrete class. serialize builds that
 * wrapper; deserialize loads the named class, checks that it fits the declared type, then
 * deserializes DATA as that class.
 */
package app.gson.adapter;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RuntimeTypeAdapter
        implements JsonSerializer, JsonDeserializer {
    public Class loadClass(String clazz) {
        Class k = null;
        try {
            // The false argument loads the class without initializing it, through this adapter's
            // own class loader; an unknown name becomes a JsonParseException.
            k = Class.forName(clazz, false, RuntimeTypeAdapter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e.getMessage());
        }
        return k;
    }

    public RuntimeTypeAdapter() {
    }

    @Override
    public Object deserialize(JsonElement jelem,
                              Type type,
                              JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jwrapper = jelem.getAsJsonObject();

        String clazz = ((JsonPrimitive) jwrapper.get("CLASSNAME")).getAsString();

        Class objClass = loadClass(clazz);

        Class<?> expectedType = TypeToken.get(type).getRawType();
        // Rejects a CLASSNAME outside the declared type, e.g. "java.lang.String" read for a field
        // declared as Runnable, before any DATA is parsed.
        if (!expectedType.isAssignableFrom(objClass)) {
            throw new JsonParseException("Class " + clazz + " is not a subtype of " + expectedType.getName());
        }

        JsonElement data = jwrapper.get("DATA");

        // Deserializes against the loaded class rather than the declared type, so the concrete
        // class's fields are filled in.
        return context.deserialize(data, objClass);
    }

    @Override
    public JsonElement serialize(Object obj,
                                 Type type,
                                 JsonSerializationContext context) {
        JsonObject retValue = new JsonObject();

        String className = obj.getClass().getName();
        retValue.addProperty("CLASSNAME", className);

        Log.e("InterfaceAdapter", obj.getClass().getName().toString());

        // context.serialize(obj) picks its serializer from obj's runtime class, so DATA holds the
        // fields of the concrete class.
        JsonElement elem = context.serialize(obj);
        retValue.add("DATA", elem);
        return retValue;
    }

}
