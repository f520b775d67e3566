/*
 * Decodes a tagged binary format in which each field starts with a head byte: the low four bits
 * give the value type and the high four bits give the tag. Every public read first calls find,
 * which skips earlier fields by their type and stops at a higher tag or at a struct end. It then
 * checks the head type and reads the value, big-endian as ByteBuffer wraps by default. Maps, lists
 * and byte lists carry their size as an int field at tag 0. The buffer position and the last head
 * are shared state, so fields must be read in ascending tag order, as they were written.
 */
package app.jce.codec;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceStruct;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the tagged fields that JceOutputStream writes. Each read takes the field's tag and whether
 * it must be there; a missing optional field gives back the default passed in.
 */
public class JceInputStream {

    /**
     * Type codes stored in the low four bits of a head byte.
     */
    private static final byte BYTE = 0;
    private static final byte SHORT = 1;
    private static final byte INT = 2;
    private static final byte LONG = 3;
    private static final byte FLOAT = 4;
    private static final byte DOUBLE = 5;
    private static final byte STRING1 = 6;
    private static final byte STRING4 = 7;
    private static final byte MAP = 8;
    private static final byte LIST = 9;
    private static final byte STRUCT_BEGIN = 10;
    private static final byte STRUCT_END = 11;
    private static final byte ZERO = 12;
    private static final byte SIMPLE_LIST = 13;

    public ByteBuffer buffer;
    /**
     * Charset name used for string fields; setEncoding replaces it and always returns 0.
     */
    public String encoding = "GBK";

    /**
     * Type and tag of the head that readHead decoded last; readers check headType right after
     * find.
     */
    private int headType;
    private int headTag;

    public JceInputStream(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int setEncoding(String encName) {
        encoding = encName;
        return 0;
    }

    /**
     * Example: byte 0x12 gives type 2 (INT) and tag 1. A high nibble of 15 means the tag is in the
     * next byte, so 0xF0 0x14 gives tag 20 with type 0 (BYTE).
     */
    private void readHead() {
        int b = buffer.get() & 0xFF;
        headType = b & 0x0F;
        headTag = b >> 4;
        if (headTag == 15) {
            headTag = buffer.get() & 0xFF;
        }
    }

    /** Moves past the fields before tag; false (position unchanged) when tag is not in this struct. */
    private boolean skipToTag(int tag) {
        // When the buffer runs out this returns false with the position left at the end, not at
        // the start.
        while (buffer.hasRemaining()) {
            int start = buffer.position();
            readHead();
            if (headTag == tag && headType != STRUCT_END) {
                return true;
            }
            // Fields come in ascending tag order, so a struct end or a higher tag means the wanted
            // tag is absent. Rewinding leaves that head for the next read.
            if (headType == STRUCT_END || headTag > tag) {
                buffer.position(start);
                return false;
            }
            skipField(headType);
        }
        return false;
    }

    /**
     * Throws JceDecodeException when a required tag is absent; for an optional tag the caller
     * returns its default.
     */
    private boolean find(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        return false;
    }

    /**
     * Consumes fields up to and including the next STRUCT_END. Nested structs are skipped whole
     * through skipField, so their end markers do not stop this loop.
     */
    private void skipToStructEnd() {
        int type;
        do {
            readHead();
            type = headType;
            skipField(type);
        } while (type != STRUCT_END);
    }

    /**
     * Moves past one value whose head has already been read; an unknown type code throws.
     */
    private void skipField(int type) {
        switch (type) {
            case BYTE: skip(1); break;
            case SHORT: skip(2); break;
            case INT: case FLOAT: skip(4); break;
            case LONG: case DOUBLE: skip(8); break;
            // The STRING1 length is one unsigned byte, from 0 to 255.
            case STRING1: skip(buffer.get() & 0xFF); break;
            case STRING4: skip(buffer.getInt()); break;
            case MAP: {
                int size = readSize();
                // Keys and values each have their own head, so a map of size 3 means 6 heads to
                // skip.
                for (int i = 0; i < size * 2; i++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case LIST: {
                int size = readSize();
                for (int i = 0; i < size; i++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case STRUCT_BEGIN: skipToStructEnd(); break;
            case STRUCT_END: case ZERO: break;
            // A simple list holds an element head, an int size, and then that many raw bytes.
            case SIMPLE_LIST: {
                readHead();
                skip(readSize());
                break;
            }
            default:
                throw new JceDecodeException("invalid type: " + type);
        }
    }

    private void skip(int n) {
        buffer.position(buffer.position() + n);
    }

    /**
     * A size is an ordinary int field at tag 0, so its head may use any integer width or ZERO. A
     * negative count throws.
     */
    private int readSize() {
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size);
        }
        return size;
    }

    /**
     * Accepts any head type up to widest, so narrower values widen: reading an int accepts BYTE,
     * SHORT, INT or ZERO, but a LONG head throws. ByteBuffer's get methods sign-extend the narrow
     * values.
     */
    private long readNumber(int tag, String name, int widest) {
        if (headType > widest && headType != ZERO) {
            throw new JceDecodeException("type mismatch for " + name + " at tag " + tag + ": " + headType);
        }
        switch (headType) {
            case ZERO: return 0;
            case BYTE: return buffer.get();
            case SHORT: return buffer.getShort();
            case INT: return buffer.getInt();
            default: return buffer.getLong();
        }
    }

    public boolean read(boolean b, int tag, boolean required) {
        // Stored as a byte: any nonzero value reads as true, and the default is passed on as 1 or
        // 0.
        return read((byte) (b ? 1 : 0), tag, required) != 0;
    }

    public byte read(byte n, int tag, boolean required) {
        return find(tag, required) ? (byte) readNumber(tag, "byte", BYTE) : n;
    }

    public short read(short n, int tag, boolean required) {
        return find(tag, required) ? (short) readNumber(tag, "short", SHORT) : n;
    }

    public int read(int n, int tag, boolean required) {
        return find(tag, required) ? (int) readNumber(tag, "int", INT) : n;
    }

    public long read(long n, int tag, boolean required) {
        return find(tag, required) ? readNumber(tag, "long", LONG) : n;
    }

    /**
     * Accepts only a FLOAT or ZERO head, so a DOUBLE head throws.
     */
    public float read(float n, int tag, boolean required) {
        if (!find(tag, required)) {
            return n;
        }
        if (headType == ZERO) {
            return 0;
        }
        if (headType != FLOAT) {
            throw new JceDecodeException("type mismatch for float at tag " + tag + ": " + headType);
        }
        return buffer.getFloat();
    }

    public double read(double n, int tag, boolean required) {
        if (!find(tag, required)) {
            return n;
        }
        if (headType == ZERO) {
            return 0;
        }
        // A FLOAT head is also accepted, and its four-byte value is widened.
        if (headType == FLOAT) {
            return buffer.getFloat();
        }
        if (headType != DOUBLE) {
            throw new JceDecodeException("type mismatch for double at tag " + tag + ": " + headType);
        }
        return buffer.getDouble();
    }

    /** Reads the string at tag; null when it is optional and absent. */
    public String read(int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        int len;
        if (headType == STRING1) {
            len = buffer.get() & 0xFF;
        } else if (headType == STRING4) {
            len = buffer.getInt();
            // Checking against the bytes left makes a bad length fail here, before the array is
            // allocated.
            if (len < 0 || len > buffer.remaining()) {
                throw new JceDecodeException("string too long: " + len);
            }
        } else {
            throw new JceDecodeException("type mismatch for string at tag " + tag + ": " + headType);
        }
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the encoding name is unknown.
            return new String(bytes);
        }
    }

    public byte[] read(byte[] l, int tag, boolean required) {
        if (!find(tag, required)) {
            return l;
        }
        // Compact form: a BYTE element head and a size, followed by the raw bytes.
        if (headType == SIMPLE_LIST) {
            readHead();
            if (headType != BYTE) {
                throw new JceDecodeException("type mismatch in simple list: " + headType);
            }
            int size = readSize();
            byte[] bytes = new byte[size];
            buffer.get(bytes);
            return bytes;
        }
        if (headType != LIST) {
            throw new JceDecodeException("type mismatch for bytes at tag " + tag + ": " + headType);
        }
        // Otherwise the value is a LIST of separately headed BYTE fields, each at tag 0. Every
        // element is required, so bytes[0] serves only as an unused default.
        int size = readSize();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = read(bytes[0], 0, true);
        }
        return bytes;
    }

    /** Reads a struct of o's class into a new instance. */
    public JceStruct read(JceStruct o, int tag, boolean required) {
        if (!find(tag, required)) {
            // An absent optional struct gives null, not o.
            return null;
        }
        if (headType != STRUCT_BEGIN) {
            throw new JceDecodeException("type mismatch for struct at tag " + tag + ": " + headType);
        }
        JceStruct struct;
        try {
            // Needs a no-argument constructor on o's class; o supplies only the class, and its own
            // fields are not read.
            struct = o.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + o.getClass().getName() + ": " + e);
        }
        // find rewinds at STRUCT_END, so readFrom stops before the end marker. skipToStructEnd
        // then skips any fields readFrom did not ask for and consumes the marker, leaving the
        // outer struct's fields next.
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    /**
     * Reads a value shaped like o: a boxed number, String, byte[], struct, or a Map / List whose
     * first entry gives the key, value or element shape.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object read(Object o, int tag, boolean required) {
        // Each boxed type reads with zero or false as its default, so an absent optional number
        // comes back as 0 or false rather than null.
        if (o instanceof Byte) {
            return read((byte) 0, tag, required);
        } else if (o instanceof Boolean) {
            return read(false, tag, required);
        } else if (o instanceof Short) {
            return read((short) 0, tag, required);
        } else if (o instanceof Integer) {
            return read(0, tag, required);
        } else if (o instanceof Long) {
            return read(0L, tag, required);
        } else if (o instanceof Float) {
            return read(0f, tag, required);
        } else if (o instanceof Double) {
            return read(0d, tag, required);
        } else if (o instanceof String) {
            return read(tag, required);
        } else if (o instanceof byte[]) {
            return read((byte[]) o, tag, required);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, required);
        } else if (o instanceof Map) {
            return readMap((Map) o, tag, required);
        } else if (o instanceof List) {
            return readList((List) o, tag, required);
        }
        throw new JceDecodeException("read object error: unsupported type " + o.getClass());
    }

    private <K, V> Map<K, V> readMap(Map<K, V> m, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (headType != MAP) {
            throw new JceDecodeException("type mismatch for map at tag " + tag + ": " + headType);
        }
        int size = readSize();
        // A fresh HashMap is returned and m only gives the shape; when a key repeats, its last
        // value wins.
        Map<K, V> result = new HashMap<>();
        if (size == 0) {
            return result;
        }
        if (m.isEmpty()) {
            // There are entries to read but m is empty, so there is no key or value shape to read
            // them with.
            throw new JceDecodeException("map shape unknown at tag " + tag);
        }
        Map.Entry<K, V> shape = m.entrySet().iterator().next();
        // Example: size 2 reads key at tag 0, value at tag 1, key at tag 0, value at tag 1. Each
        // find starts at the current position, so the repeated tags are met in turn.
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            K k = (K) read(shape.getKey(), 0, true);
            @SuppressWarnings("unchecked")
            V v = (V) read(shape.getValue(), 1, true);
            result.put(k, v);
        }
        return result;
    }

    private <T> List<T> readList(List<T> l, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (headType != LIST) {
            throw new JceDecodeException("type mismatch for list at tag " + tag + ": " + headType);
        }
        int size = readSize();
        List<T> result = new ArrayList<>(size);
        // The shape comes from l's first element, and every element is read with it at tag 0.
        if (size > 0 && l.isEmpty()) {
            throw new JceDecodeException("list shape unknown at tag " + tag);
        }
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            T t = (T) read(l.get(0), 0, true);
            result.add(t);
        }
        return result;
    }
}
