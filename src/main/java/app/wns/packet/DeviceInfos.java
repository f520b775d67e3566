/*
 * Builds the device description sent with requests as &-separated key=value pairs: a device id,
 * model, OS release and SDK level, network type, storage flag, screen size and density,
 * manufacturer, package name, Android id, ROM tokens, and CPU and memory figures. The fixed part
 * is cached in cachedInfo. It is rebuilt when a caller asks, or when the network monitor reports a
 * change, because this instance registers itself as a listener. Every call appends a fresh suffix
 * of stored and runtime extra pairs plus appState, so those can change without a rebuild.
 */
package app.wns.packet;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.weldaria.data.Option;
import com.tencent.weldaria.service.WnsGlobal;

import wns.core.WnsGlobal2;
import app.wns.sdk.core.device.SystemProperties;
import app.netinfo.NetworkMonitor;
import app.netinfo.NetworkState;
import app.netinfo.NetworkStateListener;
import app.netinfo.StorageUtils;
import app.util2.StringUtils;
import app.log.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfos implements NetworkStateListener {
	public String cachedInfo = null;
	public String busiDeviceId = null;
	/**
	 * Runtime extra pairs, guarded by locking the map itself rather than the instance.
	 */
	public Map<String, String> extraInfos = new HashMap<String, String>();

	public static DeviceInfos instance;

	public static synchronized DeviceInfos getInstance() {
		return instance;
	}

	static {
		instance = new DeviceInfos();
	}

	public DeviceInfos() {
		NetworkMonitor.addListener(this);
	}

	/**
	 * Rebuilds only when bRefresh is set or nothing is cached yet; otherwise it returns the cached
	 * part plus the current suffix. The instance lock keeps a network-change rebuild and a
	 * caller's build from interleaving.
	 */
	public synchronized String buildDeviceInfo(boolean bRefresh) {
		if (bRefresh || TextUtils.isEmpty(cachedInfo)) {
			Context context = WnsGlobal2.requireContext();

			// With no context nothing can be measured, so the existing cache is returned
			// unchanged.
			if (null == context) {
				return cachedInfo + appStateSuffix() + "&";
			}

			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);

			DisplayMetrics dm = new DisplayMetrics();
			if (wm != null && wm.getDefaultDisplay() != null) {
				wm.getDefaultDisplay().getMetrics(dm);
			}

			StringBuilder sb = new StringBuilder();

			try {
				// A host-supplied business id takes precedence and is kept in busiDeviceId, so
				// later rebuilds skip the lookup. An id from the fallback provider is used for
				// this build only and is looked up again on the next rebuild.
				if (TextUtils.isEmpty(busiDeviceId)) {
					Map<String, String> deviceInfos = WnsGlobal2.requireHostInterface().getBusiDeviceinfos();

                    String strBusiDeviceId = null;
					if (deviceInfos != null && !deviceInfos.isEmpty() && deviceInfos.containsKey("KEY_WNS_BUSI_DEVICE_ID")) {
						strBusiDeviceId = deviceInfos.get("KEY_WNS_BUSI_DEVICE_ID");
					}

					if (TextUtils.isEmpty(strBusiDeviceId) && WnsGlobal2.isFlagEnabled()) {
                        strBusiDeviceId = DeviceIdProvider.getInstance().getDeviceId();
                    } else {
						busiDeviceId = strBusiDeviceId;
                    }

					if (TextUtils.isEmpty(strBusiDeviceId)) {
						sb.append("i=").append("N/A").append('&');
					} else {
						sb.append("i=").append(strBusiDeviceId).append('&');
					}
				} else {
					sb.append("i=").append(busiDeviceId).append('&');
				}
			} catch (Exception e) {
				sb.append("i=").append("N/A").append('&');
			}
			sb.append("m=").append(DeviceIdProvider.getInstance().getModel()).append('&')
					.append("o=").append(Build.VERSION.RELEASE).append('&')
					.append("a=").append(Build.VERSION.SDK_INT).append('&');

			NetworkState networkState = NetworkMonitor.getCurrentState();
			String str = "wan";
			// Network types not listed here report "wan".
			switch (networkState.getType()) {
			case ETHERNET:
				str = "ethernet";
				break;
			case WIFI:
				str = "wifi";
				break;
			case MOBILE_2G:
				str = "2g";
				break;
			case MOBILE_3G:
				str = "3g";
				break;
			case MOBILE_4G:
				str = "4g";
				break;
			default:
				str = "wan";
			}

			sb.append("n=").append(str).append('&').append("sc=")
					.append(StorageUtils.hasExternalStorage() ? 1 : 0).append('&')
					.append("sd=").append("0").append('&').append("p=")
					.append(dm.widthPixels).append('*').append(dm.heightPixels)
					.append('&').append("f=")
					.append(DeviceIdProvider.getInstance().getManufacturer()).append("&").append("d=")
					.append(dm.density).append("&").append("pid=")
					.append(WnsGlobal2.requireContext().getPackageName())
					.append("&").append("aid=").append(getDeviceId())
					.append("&").append("rom=").append(romInfo())
					.append("&").append("cc=")
					.append(PerformanceInfo.getCpuCores()).append("&").append("cf=")
					.append(PerformanceInfo.getCpuFrequency()).append("&").append("mm=")
					.append(PerformanceInfo.getMemorySize())
					.append("&");


			cachedInfo = sb.toString();
		} else {
			return cachedInfo + appStateSuffix() + "&";
		}

		String device = cachedInfo + appStateSuffix() + "&";
		LogUtil2.log(4, "DeviceInfos", "[Priv]device=" + device, null);
		return device;
	}

	/**
	 * Starts with the stored option string, followed by & when it is non-empty, then adds one
	 * key=value& per runtime entry; e.g. stored "x=1" and entry k=v give "x=1&k=v&".
	 */
	public final String extraInfoString() {
		String str = Option.getString("extra_deviceinfos", "");
		if (!TextUtils.isEmpty(str)) {
			str += "&";
		}

		synchronized (this.extraInfos) {
			for (Map.Entry<String, String> entry : this.extraInfos.entrySet()) {
				String key = (String) entry.getKey();
				str += key + "=" + ((String) entry.getValue()) + "&";

			}
		}

		return str;
	}

	public final String romInfo() {
		return parseRomVersion(SystemProperties.get("ro.build.description", "", 1500L));
	}

	public final String appStateSuffix() {
		int state = 0;
		if (!WnsGlobal.f())
			state = 1;

		// State is 1 when WnsGlobal.f() is false and 0 otherwise; the caller adds the final &.
		return extraInfoString() + "&appState=" + state;
	}

	/**
	 * Persists the stored extras that extraInfoString reads; they appear in the next returned
	 * string without a rebuild.
	 */
	public void saveExtraInfos(String infos) {
		Option.putString("extra_deviceinfos", infos).commit();
	}

	public synchronized void setBusiDeviceId(String busiId) {
		this.busiDeviceId = busiId;
	}

	@Override
	public void onNetworkStateChanged(NetworkState previousState, NetworkState currentState) {
		try {
			buildDeviceInfo(true);
		} catch (Exception e) {
		}
	}

	/**
	 * Splits on whitespace and joins the second and third tokens with a comma, e.g. "a b c d"
	 * gives "b,c"; empty input or fewer than three tokens gives "".
	 */
	public final String parseRomVersion(String description) {
		String[] parts;
		if (!StringUtils.isEmpty(description)) {
			parts = description.split("\\s+");
			if (parts.length > 2) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(parts[1]).append(",").append(parts[2]);
				return buffer.toString();
			}
		}
		return "";
	}

	public String getDeviceId() {
		return DeviceIdProvider.getInstance().getAndroidId();
	}

	public void putExtraInfo(String key, String value) {
		synchronized (extraInfos) {
			extraInfos.put(key, value);
		}
	}
}
