/*
 * Serializes values into a growable ByteBuffer in a tagged binary layout: each field starts with a
 * head byte holding a type code and a tag, followed by its payload. Typed writers reserve space
 * with ensureCapacity, write the head through writeHead, then write the data; integers shrink to
 * the smallest width that holds them, so writeLong can end up in writeByte. writeObject dispatches
 * on runtime type, and the map, list, array and struct writers call back into it for each element,
 * so nesting recurses through the same stream. toByteArray returns the bytes written so far.
 */
package app.jce.codec;

import com.qq.taf.jce.JceEncodeException;
import com.qq.taf.jce.JceStruct;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JceOutputStream {

	/**
	 * Replaced by a larger buffer whenever ensureCapacity grows it, so a reference taken earlier
	 * through getBuffer stops seeing later writes.
	 */
	public ByteBuffer buffer;
	/**
	 * Charset name used by writeString; if the platform does not support it, the default charset
	 * is used instead.
	 */
	public String encoding = "GBK";
	
	public JceOutputStream(int initialLength) {
		buffer = ByteBuffer.allocate(initialLength);
	}
	
	public JceOutputStream() {
		this(128);
	}
	
	public ByteBuffer getBuffer() {
		return buffer;
	}
	
	/**
	 * Copies bytes from index 0 up to the current position, so it reflects only what has been
	 * written and leaves the position untouched; it relies on an array-backed buffer, which
	 * ByteBuffer.allocate provides.
	 */
	public byte[] toByteArray() {
        byte[] byteCodes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, byteCodes, 0, buffer.position());
        return byteCodes;
	}
	
	public void ensureCapacity(int needSpace)
	{
	    // Grows to twice the old capacity plus the requested space: with capacity 128, 5 bytes
	    // remaining and needSpace 10, the new capacity is (128+10)*2 = 276, and the bytes written
	    // so far are copied across.
	    if (buffer.remaining() < needSpace)
	    {
	        int newCapacity = (buffer.capacity()+needSpace)*2;
	        ByteBuffer newBuffer;
	        try
	        {
	        	newBuffer = ByteBuffer.allocate(newCapacity);
	        	newBuffer.put(buffer.array(), 0, buffer.position());
	        }
	        catch (IllegalArgumentException e)
	        {
	        	// ByteBuffer.allocate rejects a negative capacity, which the doubling produces
	        	// once it passes Integer.MAX_VALUE; the listener is told first, the exception is
	        	// rethrown and the old buffer stays in place.
	        	if(null != overflowListener)
	        	{
	        		overflowListener.onOverflow(e,buffer,needSpace,newCapacity);
	        	}
	        	throw e;
	        }
	        	
	        buffer = newBuffer;
	    }           
	}

    /**
     * The type code sits in the low four bits and the tag in the high four: type 2 with tag 3
     * gives the single byte 0x32. Tags 15 to 255 write 0xF0 combined with the type, then the tag
     * in its own byte; larger tags throw JceEncodeException. writeHead does not grow the buffer,
     * so callers must reserve space first.
     */
    public void writeHead(byte type, int tag)
    {
        if (tag < 15)
        {
            buffer.put((byte)(type | (tag << 4)));
        }
        else if (tag < 256)
        {
            buffer.put((byte)(type | 0xF0));
            buffer.put((byte)tag);
        }
        else
        {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public void writeBoolean(boolean value, int tag)
    {
        // Booleans go out as bytes 1 or 0, so false takes the zero-type path with no payload byte.
        writeByte((byte) (value ? 1 : 0), tag);
    }

    public void writeByte( byte value, int tag)
    {
        ensureCapacity(3);
        // Zero needs only the head; any other value adds one payload byte.
        if (value == 0)
        {
            writeHead((byte) 12, tag); // zero
        }
        else
        {
            writeHead((byte) 0, tag); // byte
            buffer.put(value);
        }
    }

    public void writeShort( short value, int tag)
    {
        ensureCapacity(4);
        // Values that fit in a byte go through writeByte, so writeShort(100, 1) emits a type 0
        // head and one byte, while writeShort(300, 1) emits head 0x11 and two bytes.
        if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE)
        {
            writeByte((byte) value, tag);
        }
        else
        {
            writeHead( (byte) 1, tag); // short
            buffer.putShort(value);
        }
    }

    public void writeInt(int value, int tag)
    {
        // Six bytes covers the largest case: a two-byte head for tags above 14 plus four payload
        // bytes.
        ensureCapacity(6);

        // Narrowing cascades: writeInt(7, 0) passes through writeShort to writeByte and ends as
        // two bytes in total.
        if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE)
        {
            writeShort((short) value, tag);
        }
        else
        {
            writeHead( (byte) 2, tag); // int
            buffer.putInt(value);
        }
    }

    public void writeLong(long value, int tag)
    {
        // Ten bytes: a two-byte head plus eight payload bytes.
        ensureCapacity(10);
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE)
        {
            writeInt((int) value, tag);
        }
        else
        {
            writeHead( (byte) 3, tag); // long
            buffer.putLong(value);
        }
    }
    
    public void writeFloat(float value, int tag)
    {
        ensureCapacity(6);
        writeHead((byte) 4, tag); // float
        buffer.putFloat(value);
    }
    
    public void writeDouble(double value, int tag)
    {
        ensureCapacity(10);
        writeHead((byte) 5, tag); // double
        buffer.putDouble(value);
    }
    
    public void writeString(String value, int tag) {
        byte[] v;
        try {
            v = value.getBytes(this.encoding);
        } catch (UnsupportedEncodingException e) {
            v = value.getBytes();
        }
        // Reserves room for the head, the longest length field and the encoded bytes; a null value
        // throws NullPointerException at getBytes before anything is written.
        ensureCapacity(10+v.length);
        // The length counts encoded bytes, not characters: a 200-character string that encodes to
        // 400 bytes takes the type 7 form with a four-byte length.
        if (v.length > 255) {
            writeHead((byte) 7, tag); // string with 4-byte length
            buffer.putInt(v.length);
            buffer.put(v);
        } else {
            writeHead((byte) 6, tag); // string with 1-byte length
            buffer.put((byte) v.length);
            buffer.put(v);
        }
    }
    
	@SuppressWarnings("unchecked")
	public<K, V> void writeMap(Map<K, V> m, int tag) 
	{
		ensureCapacity(8);
        writeHead( (byte) 8, tag); // map
        // A null map is written as an empty one; each entry then writes its key with tag 0 and its
        // value with tag 1, in the map's iteration order.
        writeInt(m == null ? 0 : m.size(), 0);
        
        if( m != null)
        {
        	Set<Map.Entry<K, V>> entrys= m.entrySet();
            for(Map.Entry<K, V> entry:entrys)
            {
                writeObject(entry.getKey(), 0);
                writeObject(entry.getValue(), 1);
            }
        }
	}

    public void writeBooleanArray(boolean[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag); // list
        // The element count goes first with tag 0, then every element with tag 0; each per-element
        // writer reserves its own space.
        writeInt(v.length, 0);
        for (boolean b : v)
        {
            writeBoolean(b, 0);
        }
    }

    public void writeBytes(byte[] v, int tag)
    {
        // Byte arrays use the compact form: outer head, an inner byte-type head with tag 0, the
        // length, then the raw bytes without per-element heads.
        ensureCapacity(8+v.length);
        writeHead( (byte) 13, tag); // simple list
        writeHead((byte) 0, 0); // byte
        writeInt(v.length, 0);
        buffer.put(v);
    }

    public void writeShortArray(short[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        writeInt(v.length, 0);
        for (short b : v)
        {
            writeShort(b, 0);
        }
    }

    public void writeIntArray(int[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        writeInt(v.length, 0);
        for (int b : v)
        {
            writeInt(b, 0);
        }
    }
    
    public void writeLongArray(long[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        writeInt(v.length, 0);
        for (long b : v)
        {
            writeLong(b, 0);
        }
    }
    
    public void writeFloatArray(float[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        writeInt(v.length, 0);
        for (float b : v)
        {
            writeFloat(b, 0);
        }
    }
    
    public void writeDoubleArray(double[] v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        writeInt(v.length, 0);
        for (double b : v)
        {
            writeDouble(b, 0);
        }
    }

    final public void writeArray(Object[] v, int tag)
    {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        writeInt(v.length, 0);
        for (Object t : v)
        {
            writeObject(t, 0);
        }
    }

    public <T> void writeCollection( Collection<T> v, int tag)
    {
        ensureCapacity(8);
        writeHead( (byte) 9, tag);
        // A null collection is written with length 0 and no elements.
        writeInt(v==null?0:v.size(), 0);
        if(v!=null)
        {
        	for (T t : v)
        	{
        		writeObject(t, 0);
        	}
        }
    }

    public void writeStruct( JceStruct v, int tag)
    {
        ensureCapacity(2);
        writeHead( (byte) 10, tag); // struct begin
        // The struct writes its own fields into this stream, which may grow the buffer, so space
        // for the end marker is reserved again afterwards.
        v.writeTo(this);
        ensureCapacity(2);
        writeHead( (byte) 11, 0); // struct end
    }

    /**
     * Branches are tested in order; primitive arrays are matched before the isArray branch because
     * casting them to Object[] fails. A null argument fails every instanceof test and throws
     * NullPointerException at getClass.
     */
    public void writeObject(Object o, int tag)
    {
    	
    	if (o instanceof Byte)
        {
            writeByte(((Byte)o).byteValue(),tag);
        }
        else if (o instanceof Boolean)
        {
            writeBoolean(((Boolean)o).booleanValue(),tag);
        }
        else if (o instanceof Short)
        {
            writeShort(((Short)o).shortValue(),tag);
        }
        else if (o instanceof Integer)
        {
            writeInt(((Integer)o).intValue(),tag);
        }
        else if (o instanceof Long)
        {
            writeLong(((Long)o).longValue(),tag);
        }
        else if (o instanceof Float)
        {
            writeFloat(((Float)o).floatValue(),tag);
        }
        else if (o instanceof Double)
        {
            writeDouble(((Double)o).doubleValue(),tag);
        }
        else if (o instanceof String)
        {
            writeString((String)o,tag);
        }
        else if (o instanceof Map<?, ?>)
        {
			Map<?,?> m = (Map<?,?>) o;
			writeMap(m,tag);
        }
        else if (o instanceof List<?>)
        {
        	List<?> l = (List<?>) o;
			writeCollection(l,tag);
        }
        else if (o instanceof JceStruct)
        {
        	writeStruct((JceStruct)o,tag);
        }
        else if (o instanceof byte[])
        {
            writeBytes((byte[])o,tag);
        }
        else if (o instanceof boolean[])
        {
            writeBooleanArray((boolean[])o,tag);
        }
        else if (o instanceof short[])
        {
            writeShortArray((short[])o,tag);
        }
        else if (o instanceof int[])
        {
            writeIntArray((int[])o,tag);
        }
        else if (o instanceof long[])
        {
            writeLongArray((long[])o,tag);
        }
        else if (o instanceof float[])
        {
            writeFloatArray((float[])o,tag);
        }
        else if (o instanceof double[])
        {
            writeDoubleArray((double[])o,tag);
        }
        else if (o.getClass().isArray())
        {
            writeArray((Object[])o,tag);
        }
        else if (o instanceof Collection<?>)
        {
            writeCollection((Collection<?>)o,tag);
        }
        else
        {
        	throw new JceEncodeException("write object error: unsupport type. " + o.getClass());
        }
    }
    
    /**
     * Always returns 0; the new charset applies only to later writeString calls.
     */
    public int setEncoding(String enc_name) {
    	encoding = enc_name;
    	return 0;
    }
	
	public void setOverflowListener(OverflowListener listener)
	{
		overflowListener = listener;
	}
	/**
	 * Optional hook notified by ensureCapacity when allocating a larger buffer fails; null means
	 * no notification.
	 */
	public OverflowListener overflowListener;
}
