package app.feedback.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects of the feedback module kept as serialized files under files/feedback_cache/, one per
 * key. Before init, reads give null and writes are dropped.
 */
public class ObjectPrefs {
    private static final ObjectPrefs INSTANCE = new ObjectPrefs();
    private File dir;

    public static ObjectPrefs getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        dir = new File(context.getFilesDir(), "feedback_cache");
        dir.mkdirs();
    }

    public Object getObject(String key) {
        if (dir == null || !new File(dir, key).isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, key)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void putObject(String key, Serializable value) {
        if (dir == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            new File(dir, key).delete();
        }
    }

    /**
     * Removes the entry of the key; a key naming a folder of entries removes them all.
     */
    public void remove(String key) {
        if (dir == null) {
            return;
        }
        File file = new File(dir, key);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                child.delete();
            }
        }
        file.delete();
    }
}
