/*
 * Byte-level helpers: a length-prefixed byte-array format for Parcels, Java serialization round
 * trips through in-memory arrays, and closing common stream types without throwing. writeBytes and
 * readBytes must be used as a pair, because the leading int marks null with -1.
 */
package app.util2;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {

    public static void writeBytes(Parcel dest, byte[] b) {
        if (b == null) {
            // -1 tells null apart from an empty array, which writes 0.
            dest.writeInt(-1);
        } else {
            int N = b.length;
            // readBytes reads this int first to size its array before readByteArray fills it.
            dest.writeInt(N);
            dest.writeByteArray(b);
        }
    }

    public static byte[] serialize(Object object) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(object);
        return bos.toByteArray();
    }

    public static Object deserialize(byte[] bytes) throws OptionalDataException,
            ClassNotFoundException, IOException {
        // null or empty input returns null instead of throwing, so an empty file reads back as
        // null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        final ObjectInputStream ois = new ObjectInputStream(bis);
        return ois.readObject();
    }


    public static byte[] readBytes(Parcel parcel) {
        int size = parcel.readInt();
        // Any negative size, such as the -1 from writeBytes, means null.
        if (size > -1) {
            byte[] bytes = new byte[size];
            parcel.readByteArray(bytes);
            return bytes;
        } else {
            return null;
        }
    }

    /**
     * True only when obj is one of the five handled types and close succeeds; null, any other type
     * and an IOException give false.
     */
    public static boolean closeQuietly(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            if (obj instanceof InputStream) {
                ((InputStream) obj).close();
            } else if (obj instanceof OutputStream) {
                ((OutputStream) obj).close();
            } else if (obj instanceof Reader) {
                ((Reader) obj).close();
            } else if (obj instanceof Writer) {
                ((Writer) obj).close();
            } else if (obj instanceof RandomAccessFile) {
                ((RandomAccessFile) obj).close();
            } else {
                // Objects of other types are left open.
                return false;
            }
        } catch (IOException ignore) {
            return false;
        }
        return true;
    }


}
