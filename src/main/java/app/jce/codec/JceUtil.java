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
	
	public static boolean isEqual(int paramInt1, int paramInt2) {
		return paramInt1 == paramInt2;
	}
	
	public static boolean isEqual(long paramLong1, long paramLong2) {
		return paramLong1 == paramLong2;
	}

	public static boolean isEqual(short paramShort1, short paramShort2) {
		return paramShort1 == paramShort2;
	}

	public static boolean isEqual(byte paramb1, byte paramb2) {
		return paramb1 == paramb2;
	}

	/**
	 * Two nulls are equal and null never equals a non-null; otherwise the first argument's equals
	 * decides.
	 */
	public static boolean isEqual(Object paramString1, Object paramString2) {
		if (paramString1 == null) {
			return paramString1 == paramString2;
		} else {
			return paramString1.equals(paramString2);
		}
	}
	
	public static boolean isEqual(boolean paramb1, boolean paramb2) {
		return paramb1 == paramb2 ;
	}
	
	/**
	 * Copies bytes 0 up to position; the buffer must be backed by an accessible array.
	 */
	public static byte[] toBytes(ByteBuffer byteBuffer)
	{
        byte[] byteCodes = new byte[byteBuffer.position()];
        System.arraycopy(byteBuffer.array(), 0,byteCodes, 0, byteBuffer.position());
        return byteCodes;
	}
}
