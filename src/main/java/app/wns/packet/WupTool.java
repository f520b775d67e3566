/*
 * Converts JCE structs to and from bytes through the Wup streams, using UTF-8 by default or a
 * caller-given encoding. Encoding attaches an overflow listener that logs and stores a message in
 * the static bs, which takePendingLog hands out once and then clears. Decoding returns null for
 * empty input or any exception instead of throwing.
 */
package app.wns.packet;

import com.qq.taf.jce.JceStruct;

import java.nio.ByteBuffer;

import app.jce.codec.OverflowListener;
import app.jce.codec.stream.WupInputStream;
import app.jce.codec.stream.WupOutputStream;
import app.log.LogUtil2;

public class WupTool {
    /**
     * Holds the last overflow message until takePendingLog reads it; the overflow listeners and
     * takePendingLog lock on WupTool.class around it.
     */
    public static String bs;

    /**
     * Returns a single space rather than null when nothing is pending, and clears the message so
     * each one is returned once.
     */
    public static String takePendingLog() {
        synchronized (WupTool.class) {
            String tmp = bs;
            bs = null;
            return tmp == null ? " " : tmp;
        }
    }

    /**
     * Takes no lock of its own; the overflow listeners call it inside a WupTool.class lock.
     */
    public static String setPendingLog(String log) {
        bs = log;
        return log;
    }

    public static byte[] encode(JceStruct jce) {
        if (jce == null)
            return null;
        WupOutputStream jos = new WupOutputStream();
        jos.setEncoding("UTF-8");
        // The listener logs the overflow sizes and saves the same text for takePendingLog; it does
        // not throw.
        jos.setOverflowListener(new OverflowListener() {
            @Override
            public void onOverflow(IllegalArgumentException e, ByteBuffer v, int oldSize, int newSize) {
                LogUtil2.log("WUPTOOL",
                        "IllegalArgumentException bs = " + v + " oldLen = " + oldSize + " newLen = " + newSize, e);
                synchronized (WupTool.class) {
                    setPendingLog(" IllegalArgumentException bs = " + v + " oldLen = " + oldSize + " newLen = " + newSize);
                }
            }
        });
        jce.writeTo(jos);
        return jos.toByteArray();
    }

    /**
     * clazz needs an accessible no-argument constructor for newInstance; if that fails or readFrom
     * throws, the error is logged and null is returned, so null covers both empty input and a bad
     * body.
     */
    public static <T extends JceStruct> T decode(Class<T> clazz, byte[] data) {
        if (data == null || data.length <= 0)
            return null;

        try {
            @SuppressWarnings("unchecked")
            T jce = (T) clazz.newInstance();
            WupInputStream jis = new WupInputStream(data);
            jis.setEncoding("UTF-8");
            jce.readFrom(jis);
            return jce;
        } catch (Exception e) {
            LogUtil2.error("WupTool", "decodeWup error, class[" + clazz.getSimpleName() + "], err : " + e.getMessage());
            return null;
        }
    }

    /**
     * Same as encode(JceStruct) except that the caller chooses the string encoding.
     */
    public static byte[] encode(JceStruct jce, String encoding) {
        if (jce == null)
            return null;
        WupOutputStream jos = new WupOutputStream();
        jos.setEncoding(encoding);
        jos.setOverflowListener(new OverflowListener() {
            @Override
            public void onOverflow(IllegalArgumentException e, ByteBuffer v, int oldSize, int newSize) {
                LogUtil2.log("WUPTOOL",
                        "IllegalArgumentException bs = " + v + " oldLen = " + oldSize + " newLen = " + newSize, e);
                synchronized (WupTool.class) {
                    setPendingLog(" IllegalArgumentException bs = " + v + " oldLen = " + oldSize + " newLen = " + newSize);
                }
            }
        });
        jce.writeTo(jos);
        return jos.toByteArray();
    }

    /**
     * Same as decode(Class, byte[]) except that the caller chooses the string encoding.
     */
    public static <T extends JceStruct> T decode(Class<T> clazz, byte[] data, String encoding) {
        if (data == null || data.length <= 0)
            return null;

        try {
            @SuppressWarnings("unchecked")
            T jce = (T) clazz.newInstance();
            WupInputStream jis = new WupInputStream(data);
            jis.setEncoding(encoding);
            jce.readFrom(jis);
            return jce;
        } catch (Exception e) {
            LogUtil2.error("WupTool", "decodeWup error, class[" + clazz.getSimpleName() + "], err : " + e.getMessage());
            return null;
        }
    }
}
