/*
 * Byte-level helpers for classifying a received buffer: whether it begins with "http" in any
 * letter case or with the four-byte magic, and where a pattern such as the blank line ending HTTP
 * headers ends, with letters matched case-insensitively.
 */
package app.wns.packet;

import app.log.LogUtil2;

public class BufferUtil {
	public static String tag = "BufferUtil";

	public static final byte magic[] = { (byte) 'w', (byte) 'n', (byte) 's',
			(byte) '\0' };

	/**
	 * 返回true则忽略大小写相等，反之不相等.
	 */
	public static boolean equalsIgnoreCase(byte b1, byte b2) {
		if (b1 == b2) {
			return true;
		} else {
			char c = (char) b1;
			if (!Character.isLetter(c) || !Character.isLetter((char) b2)) {
				return false;
			}

			// Two different letters match only when their codes are 32 apart, which is the gap
			// between an ASCII upper- and lower-case pair, e.g. 'a' 97 and 'A' 65.
			int diff = b1 - b2;
			return Math.abs(diff) == 32;
		}
	}

	public static boolean isHttpHeader(byte[] recvData) {
		if (null != recvData && recvData.length >= 4) {
			return ((recvData[0] == 'h' || recvData[0] == 'H')
					&& (recvData[1] == 't' || recvData[1] == 'T')
					&& (recvData[2] == 't' || recvData[2] == 'T') && (recvData[3] == 'p' || recvData[3] == 'P'));
		}

		return false;
	}

	public static boolean startsWithMagic(byte[] recvData) {
		if (null == recvData || recvData.length < magic.length) {
			return false;
		}

		return recvData[0] == magic[0] && recvData[1] == magic[1]
				&& recvData[2] == magic[2] && recvData[3] == magic[3];
	}

	/**
	 * find the position of the bytes after the first (case-insensitive)
	 * occurrence of the pattern.
	 *
	 * @return -1 if not found
	 */
	public static int indexOfPattern(byte[] recvData, byte[] pattern) {
		LogUtil2.debug(tag, "findFormByte recvData");

		// i is the last index of the window being compared, and a pattern longer than the data
		// skips the loop and gives -1; on a match the index after the window is returned, e.g. in
		// "ab\r\n\r\nX" the terminator ends at 5, giving 6, the index of X.
		for (int i = pattern.length - 1; i < recvData.length; ++i) {
			int j = 0;
			boolean fomat = true;
			int length = pattern.length;

			while (j < length) {
				if (!equalsIgnoreCase(recvData[i - length + j + 1], pattern[j])) {
					fomat = false;
				}
				++j;
			}

			// 找到了第一个头
			if (fomat) {
				// offset
				return i + 1;
			}
		}

		return -1;
	}

	public static int indexOfHeaderEnd(byte[] recvData) {
		byte[] pattern = { '\r', '\n', '\r', '\n' };

		return indexOfPattern(recvData, pattern);
	}
}
