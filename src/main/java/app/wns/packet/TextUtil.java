/*
 * Small static helpers for strings, byte arrays and numeric ids, each handling null and empty
 * input as shown in its own body.
 */
package app.wns.packet;

import android.text.TextUtils;

import app.log.LogUtil2;

public class TextUtil {

	/**
	 * Null and empty count as equal, so isDifferent(null, "") is false, while one empty and one
	 * non-empty value are different.
	 */
	public static boolean isDifferent(String a, String b) {
		if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b))
			return false;
		if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b))
			return true;
		if (a.equals(b))
			return false;
		return true;

	}

	public static boolean isBlank(String str) {
		if (str == null)
			return true;
		return str.trim().length() == 0;
	}

	/**
	 * 检查是否是一个合法的ipv4格式，该方法只检查格式，不检查是否可用
	 */
	public static boolean isIpv4(String ip) {
		return ip
				.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
	}

	/**
	 * Default avatars map to 999; otherwise the string must parse to a number above 10000, else 0
	 * is returned and logged. Example: "12345" gives 12345, while "500" or "abc" gives 0.
	 */
	public static long uidToUin(String uidString, boolean isDefaultAvatar) {
		long uin = 0;
		if (isDefaultAvatar) {
			uin = 999;
		} else {
			long uid = 0;
			try {
				if (!TextUtils.isEmpty(uidString)) {
					uid = Long.parseLong(uidString);
				}
			} catch (Exception e) {
				uid = 0;
			}

			if (uid <= 10000) {
				LogUtil2.error("TextUtil",
						"Error!!!uid to uin invalid:  uid:" + uidString);
			} else {
				uin = uid;
			}
		}

		return uin;
	}

	/**
	 * 将字符串的哈希转为数字,小于20000时加上20000
	 */
	public static long hashToId(String data) {
		// Null hashes as 0, so hashToId(null) is 20000, and a hash of 5 becomes 20005.
		int value = Math.abs(null == data ? 0 : data.hashCode());
		int delt = 20000;
		if (value < delt) {
			value += delt;
		}
		return value;
	}

	public static boolean isEmptyBytes(byte[] data) {
		return data == null || data.length <= 0;
	}

}
