/*
 * Writes one Serializable object with Java serialization to a file under the app's private files
 * directory and reads it back, logging instead of throwing on any failure.
 */
package app.wns.packet;

import android.content.Context;

import app.log.LogUtil2;
import app.util2.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectStorage {

    public static <T extends Serializable> void saveObject(Context context, T object,
                                                      String fileName) {
        File file = context.getFilesDir();
        FileOutputStream stream = null;
        try {
            // The name is appended directly to the directory path, so it must start with a
            // separator to fall inside that directory.
            stream = new FileOutputStream(file.getAbsolutePath() + fileName);
            ObjectOutputStream output = new ObjectOutputStream(stream);
            output.writeObject(object);
            output.close();
        } catch (Throwable e1) {
            LogUtil2.error("ObjectStorageUtil", "saveInfoToFile " + fileName, e1);
        } finally {
            // Closes the file stream even when building the object stream failed.
            IoUtils.closeQuietly(stream);
        }
    }

    public static <T extends Serializable> T loadObject(Context context, String fileName) {
        T t = null;
        FileInputStream stream = null;
        try {
            File file = context.getFilesDir();
            stream = new FileInputStream(file.getAbsolutePath() + fileName);
            ObjectInputStream input = new ObjectInputStream(stream);
            // The cast is unchecked, so a stored object of another type fails only where the
            // caller uses it; any read failure, such as a missing file, returns null.
            t = (T) input.readObject();
            input.close();

            return t;
        } catch (Exception e1) {
            LogUtil2.error("ObjectStorageUtil", "readInfoFromFile " + fileName, e1);
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return t;

    }
}
