/*
 * Holds proxy settings in a SettingsBuilder: saveSetting replaces or clears them and stores the
 * result per process, and querySetting asks the builder. Refresh goes through the manager's
 * onResume.
 */
package g.i.h.i.g.control.client;

import android.text.TextUtils;

import net.accel.sdk.proxy.core.data.ConfigReader.SettingsBuilder;
import g.i.h.i.g.control.ServicePrefs;
import g.i.h.i.g.control.ServiceManager2;
import net.accel.sdk.proxy.core.util.LogUtils2;

public class SettingClient implements NamedClient, SettingQuery {

	public final SettingsBuilder settingsBuilder;

	public SettingClient() {
		settingsBuilder = new SettingsBuilder();
	}

	@Override
	public void refresh() {
		ServiceManager2.getInstance().onResume();
	}

	@Override
	public void saveSetting(String configUrl, String model) {
		if (!TextUtils.isEmpty(configUrl)) {
			LogUtils2.info("SettingClient",
					"onUpdateSettings update setting:" + configUrl);
			// The reset and the set happen under the builder lock, so two saves can't interleave;
			// what gets stored is the text the builder reports afterwards.
			synchronized (settingsBuilder) {
				settingsBuilder.reset();
				settingsBuilder.setSettings(configUrl);
			}
			ServicePrefs.putPref(
					"hlacc_settings_in_client",
					settingsBuilder.getSettings(), true);
		} else {
			LogUtils2.info("SettingClient",
					"onUpdateSettings settings is empty, clear client cache");
			// An empty url clears both the builder and the stored copy, and stores an empty string
			// rather than removing the key.
			synchronized (settingsBuilder) {
				settingsBuilder.reset();
			}
			ServicePrefs
					.putPref("hlacc_settings_in_client", "", true);
		}

	}

	@Override
	public String getName() {
		return "settings";
	}

	@Override
	public String querySetting(String rawIp, int rawPort, String sub,
			String schedule_code, String localIP, String apn) {
		return settingsBuilder.querySetting(rawIp, rawPort, sub, schedule_code,
				localIP, apn);
	}

	@Override
	public String getProxySchedule(String apnode) {
		return null;
	}

	@Override
	public void saveSchedule(String apnode, byte[] d) {
	}

}
