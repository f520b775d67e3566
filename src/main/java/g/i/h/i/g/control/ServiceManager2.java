/*
 * Routes schedule and setting calls to clients kept in a name-keyed map, with "scheduler" and
 * "settings" registered at construction, and drives a lifecycle controller created in initialize.
 * Both clients reach the static instance when refreshed: the schedule client's refresh leads to
 * onPause and reload, and the settings client's leads to onResume and sync. initialize must run
 * before onPause, onResume or shutdown, because those use the controller it assigns.
 */
package g.i.h.i.g.control;

import g.i.h.i.g.control.client.NamedClient;
import g.i.h.i.g.control.client.ScheduleClient;
import g.i.h.i.g.control.client.ScheduleQuery;
import g.i.h.i.g.control.client.SettingClient;
import g.i.h.i.g.control.client.SettingQuery;
import app.sync.modules.ClientFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager2 implements ClientManager {

	public static ServiceManager2 instance = new ServiceManager2();

	public Map<String, NamedClient> m;
	public ManagerController lifecycle;

	public ServiceManager2() {
		m = new ConcurrentHashMap<>();
		register(new SettingClient());
		register(new ScheduleClient());
	}

	public static ServiceManager2 getInstance() {
		return instance;
	}

	public final void register(NamedClient client) {
		m.put(client.getName(), client);
	}

	@Override
	public String getProxySchedule(String type) {
		return m.get("scheduler").getProxySchedule(type);
	}

	public ScheduleQuery getScheduler() {
		return (ScheduleQuery) (m.get("scheduler"));
	}

	public SettingQuery getSettings() {
		return (SettingQuery) (m.get("settings"));
	}

	public void initialize() {
		lifecycle = ClientFactory.create();
		lifecycle.bind(this);
		lifecycle.start();
	}

	public void onPause() {
		lifecycle.reload();
	}

	public void onResume() {
		lifecycle.sync();
	}

	public void shutdown() {
		lifecycle.stop();
	}

	@Override
	public void refresh() {
		// Every client's refresh calls back into onPause or onResume on the shared instance, so
		// this also needs initialize to have run.
		for (NamedClient client : m.values()) {
			client.refresh();
		}
	}

	@Override
	public void saveSchedule(String apnode, byte[] d) {
		m.get("scheduler").saveSchedule(apnode, d);
	}

	@Override
	public void saveSetting(String configUrl, String model) {
		m.get("settings").saveSetting(configUrl, model);
	}
}
