/*
 * Wraps SharedPreferences behind static calls that need init first, since every read and write
 * goes through the stored context. getObject and putObject store a Serializable as Base64 text in
 * one file and go through the same getString and putString as plain values.
 */
package app.feedback.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences of the feedback module. Objects are kept Java-serialized in Base64 in the
 * file "feedback_objects". Before init, reads give the default and writes are dropped.
 */
public class PreferenceUtil {
    private static final String OBJECT_FILE = "feedback_objects";
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context when there is one, so a passed Activity is not held by
        // this static field.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs(String file) {
        // Null before init; every caller then returns the default or skips the write.
        return appContext == null ? null : appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String defValue) {
        SharedPreferences prefs = prefs(file);
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        SharedPreferences prefs = prefs(file);
        if (prefs != null) {
            // apply writes to disk in the background, but a read right after already sees the new
            // value.
            prefs.edit().putString(key, value).apply();
        }
    }

    public static long getLong(String file, String key, long defValue) {
        SharedPreferences prefs = prefs(file);
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static void putLong(String file, String key, long value) {
        SharedPreferences prefs = prefs(file);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static void remove(String file, String key) {
        SharedPreferences prefs = prefs(file);
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getObject(String key, T defValue) {
        // Reads from the same file that putObject writes to; an absent key yields the default.
        String text = getString(OBJECT_FILE, key, null);
        if (text == null) {
            return defValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // The cast to T is erased, so a stored object of another class fails at the caller's
            // use, not here.
            return (T) in.readObject();
        } catch (Exception e) {
            // Bad Base64 or a class that no longer deserializes also gives the default.
            return defValue;
        }
    }

    public static void putObject(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            // An object that fails to serialize, such as one with a non-serializable field, writes
            // nothing and leaves the old value.
            return;
        }
        // Encoding happens after try-with-resources has closed the stream, so the bytes are
        // complete.
        putString(OBJECT_FILE, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }
}
