/*
 * Keeps parsed schedule data per network APN and turns it into ordered server candidate lists.
 * Schedules arrive as JSON through updateSchedule or from a per-APN, per-appId cache read by
 * loadFromDb; both go through storeSchedule, which parses with ScheJsonParser, replaces the APN's
 * entry and refreshes currentIps, a domain-to-IP map of preferred addresses. scheByApn is a plain
 * HashMap, so each access holds its monitor. getCurrentIp marks the manager as queried, and
 * onApnChanged passes that flag to the platform trigger and resets it.
 */
package net.telderio;

import com.tencent.wnsnetsdk.session.ServerProfile;

import app.log.LogUtil2;
import platform.sync.PlatformManager;
import net.taltarex.ConfigUtils;
import net.talbetia.StoreFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core class for dealing schedule dispatch logic and provide the service of fetching server list
 *
 */
public class ScheManager implements ScheQuery {
    public static volatile ScheManager instance = null;
    public Map<String, String> currentIps = new ConcurrentHashMap<>();
    public boolean queried = false;
    /**
     * Set by setAppId or loadFromDb and reused when getSchUnitsJson or onApnChanged load from the
     * cache.
     */
    public int appId = 0;

    /**
     * APN => SCHEDULE
     */
    public Map<String, ScheInfo> scheByApn = new HashMap<String, ScheInfo>();

    public static ScheManager getInstance() {
        if (instance == null) {
            synchronized (ScheManager.class) {
                if (instance == null)
                    instance = new ScheManager();
            }
        }
        return instance;
    }

    public void updateSchedule(String apn, String schJson) {
        storeSchedule(apn, schJson);
    }

    /**
     * Returns a JSON object mapping each unit key to its schedule unit code,
     * or "" if the apn has no schedule units.
     */
    public String getSchUnitsJson(String apnName) throws JSONException {
        final JSONObject base = new JSONObject();
        synchronized (scheByApn) {
            if (!scheByApn.containsKey(apnName)) {
                LogUtil2.warn("ScheManager",
                        "obtainCurrentSchUnits# not contain apnName:"
                                + apnName + " try to load from db");
                // loadFromDb reaches storeSchedule, which synchronizes on scheByApn again; Java
                // monitors are reentrant, so this nested lock does not block.
                loadFromDb(apnName, appId);
                if (!scheByApn.containsKey(apnName)) {
                    LogUtil2.warn("ScheManager", "obtainCurrentSchUnits# not contain apnName");
                    return "";
                }
            }
            final Map<String, ScheUnit> schUnits = scheByApn.get(apnName).unitMap;
            if (schUnits == null || schUnits.isEmpty()) {
                return "";
            } else {
                for (Map.Entry<String, ScheUnit> entry : schUnits.entrySet()) {
                    base.put(entry.getKey(), entry.getValue().schUnitCode);
                }
                return base.toString();
            }
        }
    }

    public String getCurrentIp(String domain) {
        queried = true;
        return currentIps.get(domain);
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }


    /**
     * load cached schedule from db
     */
    public final void loadFromDb(String apn, int appId) {
        this.appId = appId;
        // The stored bytes are read with the expiry from getScheInfoExpireTime; a null result
        // leaves the map unchanged.
        byte[] dataBlob = StoreFacade.getBytes(apn, appId, getScheInfoExpireTime());
        if (dataBlob == null) {
            LogUtil2.warn("ScheManager", "load scheDB is empty:" +
                    "APN:" + apn + " appId:" + appId);
            return;
        }
        final String schJSON = new String(dataBlob);
        storeSchedule(apn, schJSON);
    }

    // timeout (ms) of the schedule info
    private int getScheInfoExpireTime() {
        // Hours from config, 0 to 72 with default 48, converted to ms: 48 * 60 * 60 * 1000 =
        // 172,800,000, and the 72-hour maximum, 259,200,000, still fits in an int.
        return ConfigUtils.getInt("sche_info_expire_time", 0, 72, 48) * 60 * 60 * 1000;
    }


    public final void updateCurrentIps(ScheInfo scheInfo) {
        if (scheInfo.domains.isEmpty()) {
            return;
        }
        // prefer to acc-express-ip
        for (int i = 0; i < scheInfo.domains.size(); i++) {
            String domain = scheInfo.domains.get(i);
            ScheUnit unit = scheInfo.domainUnits.get(domain);
            final List<ScheAddr> ipList = unit.accIPList;
            for (int j = 0; j < ipList.size(); j++) {
                ScheAddr addr = ipList.get(j);
                if (addr.type == 1) {
                    currentIps.put(domain, addr.ip);
                    break;
                }
            }
        }
    }

    public final void storeSchedule(String apn, String schJSON) {
        ScheInfo scheInfo = null;
        try {
            scheInfo = ScheJsonParser.parse(schJSON);
            LogUtil2.debug("ScheManager", "decodeScheJSON:" + scheInfo + " apnName:" + apn);
        } catch (JSONException ignored) {
            // Unparsable JSON leaves both the map and currentIps as they were.
            return;
        }
        if (scheInfo != null) {

            synchronized (scheByApn) {
                scheByApn.put(apn, scheInfo);
            }

            // update
            updateCurrentIps(scheInfo);
        }
    }

    public final int pickPort(List<Integer> tcpPorts, int step) {
        // Cycles through the ports by step, e.g. ports [80, 443, 8080] and step 4 give index 1,
        // port 443; an empty list makes the modulo throw ArithmeticException.
        return tcpPorts.get(step % tcpPorts.size());
    }

    // {ip1, 9000},... {ip1, 8080}, ...
    public final List<ServerProfile> expandPorts(List<ServerProfile> src,
                                            List<Integer> tcpPorts) {
        List<ServerProfile> out = new ArrayList<ServerProfile>();
        for (int i = 0; i < src.size(); i++) {
            ServerProfile s = src.get(i);
            for (int j = 0; j < tcpPorts.size(); j++) {
                // Only ports differing from the profile's own are added, so the output holds
                // alternate-port copies, never the originals: {A:80} with ports [80, 443] gives
                // only {A:443}.
                if (s.getServerPort() != tcpPorts.get(j)) {
                    out.add(new ServerProfile(s.getServerIP(),
                            tcpPorts.get(j), s.getProtocol(), s.getServerType()));
                }
            }
        }
        return out;
    }

    /**
     * Builds candidates in a fixed order: type-1 accelerated IPs, each with the next port in
     * rotation, then the domain itself with the following port, then every alternate-port copy of
     * those, and last every type-2 IP on every port. With IPs A and B of type 1, C of type 2 and
     * ports [80, 443] the result is A:80, B:443, domain:80, A:443, B:80, domain:443, C:80, C:443.
     */
    public final List<ServerProfile> buildServerList(ScheInfo scheInfo, String domain) {
        List<ServerProfile> serverLists = new ArrayList<>();
        if (scheInfo.domainUnits == null || scheInfo.domainUnits.isEmpty()
                || !scheInfo.domainUnits.containsKey(domain)) {
            LogUtil2.warn("ScheManager", "getServerLists# not contain tcpScheUnits");
            return serverLists;
        }

        ScheUnit tcpScheUnits = scheInfo.domainUnits.get(domain);
        List<Integer> tcpPorts = tcpScheUnits.tcpPorts;
        List<ScheAddr> accIPList = tcpScheUnits.accIPList;
        int step = 0;

        for (int i = 0; i < accIPList.size(); i++) {
            ScheAddr addr = accIPList.get(i);
            if (addr.type == 1) {
                int port = pickPort(tcpPorts, step);
                serverLists.add(
                        new ServerProfile(addr.ip,
                                port,
                                1, 1));
                step++;
            }
        }
        int port = pickPort(tcpPorts, step);

        // As expandPorts shows, the third argument is the protocol and the fourth the server type:
        // 1 for direct IPs, 4 for the domain, 5 for type-2 IPs.
        serverLists.add(new ServerProfile(domain, port,
                1, 4));
        // expandPorts finishes building its own list before addAll runs, so serverLists is not
        // modified while it is being read.
        serverLists.addAll(expandPorts(serverLists, tcpPorts));

        for (int i = 0; i < accIPList.size(); i++) {
            ScheAddr addr = accIPList.get(i);
            if (addr.type == 2) {
                for (int j = 0; j < tcpPorts.size(); j++) {
                    int p = tcpPorts.get(j);
                    serverLists.add(new ServerProfile(addr.ip, p,
                            1, 5));
                }
            }
        }
        return serverLists;
    }

    @Override
    public void onApnChanged(String apn) {
        // trigger platform if connection request to querying sche
        PlatformManager.getInstance().triggerPlatform(queried);

        queried = false;
        synchronized (scheByApn) {
            if (scheByApn.containsKey(apn)) {
                return; // already loaded
            }
        }
        // The two placeholder APN names are never looked up in the cache.
        if (!(apn.equals("ssid_unknown") || apn.equals("unknown"))) {
            loadFromDb(apn, appId);
        } else {
            LogUtil2.debug("ScheManager", "Ignore to load scheInfo from db," +
                    " as apnName is:" + apn);
        }
    }

    @Override
    public List<ServerProfile> getServerLists(String apn, String domain, int protocol) {
        ArrayList<ServerProfile> serverLists = new ArrayList<>();
        synchronized (scheByApn) {
            // Unlike getSchUnitsJson, a missing APN is not loaded from the cache here; the caller
            // gets an empty list.
            if (!scheByApn.containsKey(apn)) {
                LogUtil2.warn("ScheManager", "getServerLists# not contain apnName:" + apn);
                return serverLists;
            }

            ScheInfo scheInfo = scheByApn.get(apn);
            if (!scheInfo.domains.contains(domain)) {
                LogUtil2.warn("ScheManager", "getServerLists# not contain domainName:" + domain);
                return serverLists;
            }
            // Only protocol 1 has candidates; any other value yields an empty list.
            if (protocol != 1) {
                LogUtil2.warn("ScheManager", "getServerLists# not contain target protocol:" + protocol);
                return serverLists;
            }

            return buildServerList(scheInfo, domain);
        }
    }
}
