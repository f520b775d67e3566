/*
 * Caches the device id from the DeviceInfos singleton on the first call and returns it as bytes in
 * the platform default charset.
 */
package app.wns.packet;

public class DeviceInfoCache {
	public static String cachedInfo;

	public static synchronized byte[] getInfoBytes() {
		if (cachedInfo != null)
			return cachedInfo.getBytes();

		cachedInfo = DeviceInfos.getInstance().getDeviceId();
		return cachedInfo.getBytes();
	}
}
