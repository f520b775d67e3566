/*
 * Checks whether a string is a literal IPv4 or IPv6 address. A string with no colon is checked as
 * IPv4 and anything else as IPv6, with one pair of surrounding brackets stripped first.
 */
package app.wns.packet;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 支持IPv4 and IPv6
 */
public class IpAddressValidator {

	public static boolean isValidAddress(String ipaddress) {
		if (TextUtils.isEmpty(ipaddress)) {
			return false;
		}
		if (!ipaddress.contains(":")) {
			return isIpv4(ipaddress);
		}
		if (ipaddress.charAt(0) == '[' && ipaddress.charAt(ipaddress.length() - 1) == ']') {
			return isIpv6(ipaddress.substring(1, ipaddress.length() - 1));
		}
		return isIpv6(ipaddress);
	}

	public static boolean isIpv4(String ipaddress) {
		if (TextUtils.isEmpty(ipaddress)) {
			return false;
		}
		// Limit -1 keeps empty parts, so "1.2.3." splits into four parts whose empty last part
		// fails parsing; leading zeros such as "010" parse as decimal 10.
		String[] ids = ipaddress.split("\\.", -1);
		if (ids.length != 4) {
			return false;
		}

		for (String id : ids) {
			try {
				int ipv = Integer.parseInt(id);
				if (ipv < 0) {
					return false;
				}
				if (ipv > 255) {
					return false;
				}
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return true;
	}


	public static boolean isIpv6(String ipaddress) {
		if (TextUtils.isEmpty(ipaddress)) {
			return false;
		}
		// At most one "::" is allowed, and a single colon at either end is rejected.
		final boolean shorted = ipaddress.contains("::");
		if (shorted && ipaddress.indexOf("::") != ipaddress.lastIndexOf("::")) {
			return false;
		}

		if ((ipaddress.startsWith(":") && !ipaddress.startsWith("::")) ||
				(ipaddress.endsWith(":") && !ipaddress.endsWith("::"))) {
			return false;
		}

		String[] ids = ipaddress.split(":");
		// split drops trailing empty parts but keeps leading ones, so the list is evened out to a
		// single empty group for the "::": "1::" becomes ["1",""] and "::1" becomes ["","1"].
		if (shorted) {
			List<String> list = new ArrayList<String>(Arrays.asList(ids));
			if (ipaddress.endsWith("::")) {
				list.add("");
			} else if (ipaddress.startsWith("::") && !list.isEmpty()) {
				list.remove(0);
			}
			ids = list.toArray(new String[list.size()]);
		}
		if (ids.length > 8) {
			return false;
		}
		// words: number of 16-bit groups seen; count: consecutive empty groups
		int words = 0;
		int count = 0;
		for (int i = 0; i < ids.length; i++) {
			if (ids[i].length() != 0) {
				//ipv6 may with ipv4 at last,like "1::2:3.4.5.6".
				//so ipv4 must be the last one.
				if (i == ids.length - 1 && ids[i].contains(".")) {
					if (!isIpv4(ids[i])) {
						return false;
					}
					//ip6 has 8 words but ip4 has 4,so add 2.
					words += 2;
					count = 0;
					continue;
				}

				if (ids[i].length() > 4) {
					return false;
				}
				try {
					int ipv = Integer.parseInt(ids[i], 16);
					if (ipv < 0) {
						return false;
					} else if (ipv > 65535) {
						return false;
					}
					count = 0;
				} catch (NumberFormatException e) {
					return false;
				}
			} else if (++count > 1) {
				//"::"
				return false;
			}
			words++;
		}
		if (words > 8) {
			return false;
		}
		if (words < 8 && !shorted) {
			return false;
		}
		return true;
	}
}
