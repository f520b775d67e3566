/*
 * Static helpers for equality across primitive and object types and for copying the written part
 * of a ByteBuffer.
 */
package app.jce.codec;

import java.nio.ByteBuffer;

public final class JceUtil {

	// hex digit tables; built on class load but not kept
	static {
		byte[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		byte[] highDigits = new byte[256];
		byte[] lowDigits = new byte[256];
		for (int i = 0; i < 256; i++) {
			highDigits[i] = hexDigits[i >>> 4];
			lowDigits[i] = hexDigits[i & 0x0F];
		}
	}
	
	public static boolean isEqual(int first, int second) {
		return first == second;
	}
	
	public static boolean isEqual(long first, long second) {
		return first == second;
	}

	public static boolean isEqual(short first, short second) {
		return first == second;
	}

	public static boolean isEqual(byte first, byte second) {
		return first == second;
	}

	/**
	 * Two nulls are equal and a null first argument never equals a non-null second; otherwise the
	 * first object's equals decides.
	 */
	public static boolean isEqual(Object first, Object second) {
		if (first == null) {
			return first == second;
		} else {
			return first.equals(second);
		}
	}
	
	public static boolean isEqual(boolean first, boolean second) {
		return first == second ;
	}
	
	/**
	 * Same copy as JceOutputStream.toByteArray: bytes from 0 to position, requiring an
	 * array-backed buffer.
	 */
	public static byte[] toBytes(ByteBuffer byteBuffer)
	{
        byte[] byteCodes = new byte[byteBuffer.position()];
        System.arraycopy(byteBuffer.array(), 0,byteCodes, 0, byteBuffer.position());
        return byteCodes;
	}
}
