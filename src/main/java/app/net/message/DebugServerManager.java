/*
 * Supplies server profiles from a fixed debug address instead of a stored list. The constructor
 * takes either one plain address for every network, or a JSON object with wifi, mobile
 * cmcc/unicom/telecom and default entries plus an optional try_port flag. reset reloads the port
 * list, picks the address for the current network, and splits it into the single profile it
 * returns. nextProfile then walks the loaded ports on the previous profile's IP while tryPort is
 * set. save stores nothing, and isEnabled reports false.
 */
package app.net.message;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.base.os.info.ServiceProvider;
import com.tencent.wnsnetsdk.session.ServerProfile;

import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogUtil2;
import app.netinfo.NetworkMonitor;
import net.taltarex.ConfigUtils;
import wns.util.ByteUtils;

public class DebugServerManager extends ServerProfileProvider {

	public String serverIp;
	public int serverPort;

	/**
	 * Filled by loadPorts on each reset and read by nextProfile from portIndex onward, so reset
	 * must run before nextProfile.
	 */
	public int[] ports = null;
	public int portIndex = 0;

	public String wifiServer;
	public String cmccServer;
	public String unicomServer;
	public String telecomServer;
	public String defaultServer;
	/**
	 * Set only from the JSON form, defaulting to true when try_port is absent; a plain-string
	 * address leaves it false, so nextProfile then always returns null.
	 */
	public boolean tryPort;

	public DebugServerManager(String jsonServer) {
		if (jsonServer == null || !jsonServer.startsWith("{")) {
			wifiServer = jsonServer;
			cmccServer = jsonServer;
			unicomServer = jsonServer;
			telecomServer = jsonServer;
			defaultServer = jsonServer;
		} else {
			try {
				JSONObject json = new JSONObject(jsonServer);
				String _wifiServer = json.getString("wifi");

				JSONObject mobileServer = json.getJSONObject("mobile");
				String _cmccServer = mobileServer.getString("cmcc");
				String _unicomServer = mobileServer.getString("unicom");
				String _telecomServer = mobileServer.getString("telecom");

				String _defaultServer = json.getString("default");
				wifiServer = _wifiServer;
				cmccServer = _cmccServer;
				unicomServer = _unicomServer;
				telecomServer = _telecomServer;
				defaultServer = _defaultServer;

				if (json.has("try_port")) {
					tryPort = json.getBoolean("try_port");
				} else {
					tryPort = true;
				}
			} catch (JSONException e) {
				wifiServer = null;
				cmccServer = null;
				unicomServer = null;
				telecomServer = null;
				defaultServer = null;
				LogUtil2.error("TestServerManager", "Debug IP Format Error : ", e);
			} catch (Exception e){
				LogUtil2.error("TestServerManager", "Debug IP Format Error : ", e);
			}
		}
	}

	@Override
	public ServerProfile[] nextProfile(ServerProfile sp, int attemps) {
		LogUtil2.info("TestServerManager", "getNext");

		// Each call yields one profile on the next port, keeping IP, protocol and type: with the
		// default list that is 80, 443, 8080, 14000, then null once portIndex reaches 4.
		if (sp != null && tryPort) {
			if (portIndex < ports.length) {
				return new ServerProfile[] { new ServerProfile(sp.getServerIP(),
						ports[portIndex++], sp.getProtocol(), sp.getServerType()) };
			}
		}
		return null;
	}

	public final void loadPorts() {
		portIndex = 0;
		// Falls back to the same four ports when AccPort is unset; any entry that fails to parse,
		// such as " 443" with a space, discards the whole list in favour of the defaults.
		String portsString = ConfigUtils.getString("AccPort", "80,443,8080,14000");
		boolean isParseSuccess = true;

		if (!TextUtils.isEmpty(portsString)) {
			String[] portStrList = null;
			try {
				portStrList = portsString.split(",");
			} catch (PatternSyntaxException p) {
				isParseSuccess = false;
			}

			if (portStrList != null) {
				ports = new int[portStrList.length];
				int i = 0;
				for (String portStr : portStrList) {
					try {
						ports[i++] = Integer.parseInt(portStr);
					} catch (NumberFormatException e) {
						isParseSuccess = false;
						break;
					}
				}
			}
		}

		// An empty AccPort string skips parsing and keeps whatever ports held before, using the
		// defaults only while it is still null.
		if (ports == null || ports.length <= 0 || !isParseSuccess) {
			ports = new int[4];
			ports[0] = 80;
			ports[1] = 443;
			ports[2] = 8080;
			ports[3] = 14000;
		}
	}

	@Override
	public boolean save(ServerProfile sp) {
		LogUtil2.info("TestServerManager", "save");
		return true;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public ServerProfile[] reset(boolean heartbeat, boolean isnew) {
		loadPorts();

		String ip = null;

		if (NetworkMonitor.isWifi()) {
			ip = wifiServer;

		} else {
			ServiceProvider operator = NetworkMonitor.getServiceProvider();
			switch (operator) {
			case CHINA_MOBILE:
				ip = cmccServer;
				break;
			case CHINA_UNICOM:
				ip = unicomServer;
				break;
			case CHINA_TELECOM:
				ip = telecomServer;
				break;
			default:
				ip = defaultServer;
			}
		}
		if (ip == null) {
			return null;
		}
		try{
			ServerProfile[] sp = null;
			int index = ip.lastIndexOf(':');
			if (index >= 0 && index < (ip.length() - 1)) {
				serverIp = ip.substring(0, index);
				serverPort = ByteUtils.parseIntOrDefault(ip.substring(index + 1), 0);
			} else {
				LogUtil2.warn("TestServerManager", "Server Format Error, Change to Null Server");
				serverIp = null;
				serverPort = 0;
			}
			sp = new ServerProfile[1];
			sp[0] = new ServerProfile(serverIp, serverPort, 1,
					7);
			LogUtil2.info("TestServerManager", "reset " + sp[0]);
			return sp;
		}catch(PatternSyntaxException ex){
			LogUtil2.debug("TestServerManager", "reset NullPointerException",ex);
			return null;
		}
	}
}
