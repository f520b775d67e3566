/*
 * Keeps proxy schedules: raw bytes are cached under a session id and later parsed on the app
 * handler into ScheduleUnit lists that querySchedule filters by apn. saveSchedule writes to the
 * cache and calls fetchSchedule, which posts the read and the parse. parseSchedule swaps in the
 * new list and notifies the listener. getProxySchedule reads the cache directly and only
 * summarises the schedule codes.
 */
package g.i.h.i.g.control.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.accel.sdk.proxy.core.AppEnv;
import net.accel.sdk.proxy.core.data.AccessIp;
import net.accel.sdk.proxy.core.data.ProxyIp;
import net.accel.sdk.proxy.core.data.ReportSession;
import net.accel.sdk.proxy.core.data.ScheduleUnit;
import g.i.h.i.g.control.ServiceManager2;
import net.accel.sdk.proxy.core.util.IpUtils;
import net.accel.sdk.proxy.core.util.LogUtils2;
import app.util2.StringUtils;

public class ScheduleClient implements NamedClient, ScheduleQuery {

	private static final String TAG = "ScheduleClient";
	public CacheClient client;
	public ScheduleListener listener;

	/**
	 * Stays null until a parse yields at least one unit; querySchedule treats null as not loaded
	 * yet.
	 */
	public List<ScheduleUnit> scheduleList;

	public ScheduleClient() {
		client = new CacheClient(TAG);
	}

	/**
	 * 获取proxyScheduleCode
	 */
	@Override
	public String getProxySchedule(String apnode) {
		// Maps each key under proxyResult to its proxyScheduleCode, so
		// {"proxyResult":{"a":{"proxyScheduleCode":"x"}}} gives {"a":"x"}. An exception ends the
		// loop but keeps the entries already added, and null is returned when there are none.
		JSONObject ja = new JSONObject();
		try {

			JSONObject json = client.loadJson(apnode);
			if (json != null) {
				JSONObject jarray = json.optJSONObject("proxyResult");
				if (jarray != null) {
					for (Iterator<String> iterator = jarray.keys(); iterator
							.hasNext();) {
						String n = iterator.next();
						JSONObject o=jarray.optJSONObject(n);
						String proxyScheduleCode = o.optString("proxyScheduleCode");
						ja.put(n, proxyScheduleCode);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (ja.length() > 0) {
			return ja.toString();
		}
		return null;
	}

	public final void fetchSchedule() {
		// The session id is read when the posted task runs, not when fetchSchedule is called.
		AppEnv.getHandler().post(() -> {
			String t = ReportSession.getSessionId();
			byte[] buf = client.read(t);
			applySchedule(ScheduleClient.this, t, buf);
		});
	}

	private static void applySchedule(ScheduleClient scheduleClient, String t, byte[] buf) {
		scheduleClient.parseSchedule(t, buf);
	}

	@Override
	public void refresh() {
		ServiceManager2.getInstance().onPause();
	}

	@Override
	public void saveSchedule(String apnode, byte[] d) {
		// With an empty key or payload, a new session starts and whatever is cached under the new
		// id is written back, so the fetch that follows parses that.
		if (StringUtils.isEmpty(apnode) || StringUtils.isEmpty(d)) {
			ReportSession.newSession();
			apnode = ReportSession.getSessionId();
			d = client.read(apnode);
		}
		client.write(apnode, d);
		fetchSchedule();
	}

	public ScheduleUnit parseScheduleUnit(JSONObject us)
			throws JSONException {
		ScheduleUnit scheduleUnit = new ScheduleUnit();
		String proxyDomain = us.optString("proxyDomain");
		String proxyScheduleCode = us.optString("proxyScheduleCode");
		// A unit without proxyDomain or accessIplist is dropped whole, while bad access entries
		// below are only skipped.
		if (StringUtils.isEmpty(proxyDomain)) {
			LogUtils2.error(TAG, "parseScheduleUnit proxyDomain parse fail..");
			return null;
		}
		scheduleUnit.proxyDomain = proxyDomain;
		scheduleUnit.proxyScheduleCode = proxyScheduleCode;

		us.optInt("code");
		JSONArray accIps = us.optJSONArray("accessIplist");
		if (accIps == null) {
			LogUtils2.error(TAG, "parseScheduleUnit accessIplist parse fail.. when scheduleCode:" + proxyScheduleCode);
			return null;
		}

		// Each entry needs a valid ip and port and a non-empty proxyIpList whose first proxy is
		// valid too, so a unit can end up with no access IPs.
		for (int i = 0; i < accIps.length(); i++) {
			JSONObject accIp = accIps.getJSONObject(i);

			String ip = accIp.optString("ip");
			if (!IpUtils.isValidIp(ip)) {
				LogUtils2.warn(TAG, "fail to parse acc ip:" + ip);
				continue;
			}
			int port = accIp.optInt("port");
			if (!isValidPort(port)) {
				LogUtils2.warn(TAG, "fail to parse acc port:" + port);
				continue;
			}
			int accType = accIp.optInt("type");
			int protocol = accIp.optInt("protocol");

			AccessIp accessIp = new AccessIp();
			accessIp.ip = ip;
			accessIp.port = port;
			accessIp.protocol = protocol;
			accessIp.type = accType;

			JSONArray plist = accIp.optJSONArray("proxyIpList");
			if (plist == null || plist.length() < 1) {
				LogUtils2.warn(TAG, "fail to parse proxyIpList in accessIp:" + plist);
				continue;
			}
			// only the first proxy is used
			JSONObject proxy = plist.getJSONObject(0);
			String proxyIp = proxy.optString("ip");
			if (!IpUtils.isValidIp(proxyIp)) {
				LogUtils2.warn(TAG, "fail to parse proxy ip:" + proxyIp);
				continue;
			}
			int proxyPort = proxy.optInt("port");
			if (!isValidPort(proxyPort)) {
				LogUtils2.warn(TAG, "fail to parse proxy port:" + proxyPort);
				continue;
			}
			int proxyType = proxy.optInt("type");
			int proxyProtocol = proxy.optInt("protocol");

			ProxyIp proxyIpObj = new ProxyIp();
			accessIp.proxyIp = proxyIpObj;

			proxyIpObj.ip = proxyIp;
			proxyIpObj.port = proxyPort;
			proxyIpObj.type = proxyType;
			proxyIpObj.protocol = proxyProtocol;

			scheduleUnit.accessIps.add(accessIp);
		}
		return scheduleUnit;
	}

	public final void parseSchedule(String apn, byte[] buf) {
		if (StringUtils.isEmpty(buf)) {
			return;
		}
		try {
			String str = new String(buf);
			JSONObject json = new JSONObject(str);
			List<ScheduleUnit> list = new ArrayList<ScheduleUnit>();
			LogUtils2.info(TAG, "apn:" + apn + " schedule info:" + json.toString());
			String ipInfo = json.optString("ipInfo");

			JSONObject syncitems = json.optJSONObject("proxyResult");
			if (syncitems != null) {
				for (Iterator<String> iterator = syncitems.keys(); iterator.hasNext();) {
					String _key = iterator.next();
					JSONObject us = syncitems.optJSONObject(_key);
					if (us == null) {
						continue;
					}
					ScheduleUnit scheduleUnit = parseScheduleUnit(us);
					if (scheduleUnit == null) {
						continue;
					}
					// The top-level ipInfo string is shared by every unit from this payload.
					scheduleUnit.key = _key;
					scheduleUnit.apn = apn;
					scheduleUnit.ipInfo = ipInfo;

					list.add(scheduleUnit);
				}
			}

			// The list is replaced only when something parsed, so empty or bad data keeps the
			// previous schedules and doesn't notify the listener.
			if (list.size() > 0) {
				this.scheduleList = list;

				if (listener != null) {
					listener.onScheduleReady();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveSetting(String configUrl, String model) {
	}

	@Override
	public void setListener(ScheduleListener l) {
		listener = l;
	}

	@Override
	public String getName() {
		return "scheduler";
	}

	@Override
	public List<ScheduleUnit> querySchedule(String apn) {
		// A query before any successful parse starts an async fetch and returns null, so callers
		// retry, for example after onScheduleReady.
		if (this.scheduleList == null) {
			fetchSchedule();
			return null;
		}
		List<ScheduleUnit> list = new ArrayList<>();
		for (int i = 0; i < scheduleList.size(); i++) {
			// Compares against the id given to parseSchedule, which for fetchSchedule is the
			// session id; no match also returns null.
			if (scheduleList.get(i).apn.equals(apn)) {
				list.add(scheduleList.get(i));
			}
		}
		if (list.size() > 0) {
			return list;
		} else {
			LogUtils2.debug(TAG, "querySchedule return null for apn:" + apn);
			return null;
		}
	}

	/**
	 * optInt gives 0 for a missing port, which passes; 65535 passes and 65536 fails.
	 */
	public static boolean isValidPort(int port) {
		return port >= 0 && port <= 65535;
	}
}
