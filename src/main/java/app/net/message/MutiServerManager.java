/*
 * Chooses which server endpoints to try when connecting, per network. selectServers refreshes the
 * network id and, when it has changed, reloads the saved recent servers and the resolver's list.
 * It then rebuilds the TCP and HTTP candidate lists and returns either the single recent server or
 * a batch taken from the lists. getNextServers is called after a failed attempt and moves on
 * through the same lists using the cursors tcpIndex and httpIndex, so it works on whatever the
 * latest selectServers built. saveRecentServer records an endpoint in RecentlyServerStore under
 * the current network id, and updateRecentServers reads it back on the next network change.
 */
package app.net.message;

import app.net.connect.OperatorManager;
import app.net.connection.IpMapper;
import app.network.NetworkUtil;
import app.log.LogUtil2;
import app.netinfo.NetworkMonitor;
import app.netinfo.NetworkState;
import app.netinfo.NetworkStateListener;
import app.wns.packet.IpAddressValidator;
import com.tencent.wnsnetsdk.base.os.Http;
import com.tencent.wnsnetsdk.session.RecentlyServerData;
import com.tencent.wnsnetsdk.session.ServerProfile;
import net.taltarex.ConfigUtils;
import net.telderio.DnsResolver;
import net.telderio.ScheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class MutiServerManager extends ServerProfileProvider implements NetworkStateListener {
    /**
     * Created lazily by getInstance.
     */
    public static MutiServerManager instance = null;
    /**
     * Filled by loadPorts; each port adds one host entry to each candidate list.
     */
    public int[] ports = null;
    /**
     * Recent endpoints for the current network, loaded by updateRecentServers and replaced by
     * saveRecentServer.
     */
    public ServerProfile recentTcpServer = null;
    public ServerProfile recentHttpServer = null;
    /**
     * Store time of the recent data; isRecentExpired measures its age from this.
     */
    public long recentTimeStamp = 0L;
    /**
     * Network id seen by the last selectServers. Starting at "none" means the first call with any
     * other id reloads recent and resolved servers.
     */
    public String apnKey = "none";
    /**
     * Number of entries one batch takes from each list; the constructor overwrites both counts
     * from config.
     */
    public int tcpConnCount = 2;
    public int httpConnCount = 2;
    public String host = null;
    /**
     * Candidate lists, rebuilt on every selectServers call and consumed front to back through the
     * matching index.
     */
    public List<ServerProfile> tcpServers = null;
    public List<ServerProfile> httpServers = null;
    /**
     * Resolver output for the current network, refreshed only when the network id changes.
     */
    public List<ServerProfile> resolvedServers = new ArrayList<>();
    /**
     * Cursor to the next entry to hand out; reset to 0 on each rebuild.
     */
    public int tcpIndex = 0;
    public int httpIndex = 0;
    /**
     * Background flag from the last selectServers; saveRecentServer reads it to force an overwrite
     * of the recent entry.
     */
    public boolean isBackground = false;
    public DnsResolver resolver = ScheManager.getResolver();

    public MutiServerManager() {
        // Registers for network changes before the rest of the setup; loadPorts runs here so ports
        // is non-null before any rebuild reads its length.
        NetworkMonitor.addListener((NetworkStateListener) this);
        loadPorts();
        this.tcpConnCount = ConfigUtils.getInt("TcpParallelConnCount", 0, 20, 2);
        this.httpConnCount = ConfigUtils.getInt("HttpParallelConnCount", 0, 20, 0);
        this.tcpServers = new ArrayList<>();
        this.httpServers = new ArrayList<>();
        this.tcpIndex = 0;
        this.httpIndex = 0;
        this.host = OperatorManager.defaultHost;
        this.recentTcpServer = null;
        this.recentHttpServer = null;
        this.isBackground = false;
    }

    /**
     * Lazy singleton; the method lock and the inner block both lock the class object.
     */
    public static synchronized ServerProfileProvider getInstance() {
        MutiServerManager mutiServerManager;
        synchronized (MutiServerManager.class) {
            if (instance == null) {
                instance = new MutiServerManager();
            }
            mutiServerManager = instance;
        }
        return mutiServerManager;
    }

    @Override
    public ServerProfile[] selectServers(boolean background, boolean ignoreRecent) {
        ServerProfile[] serverProfileArr;
        // Refreshes network state first so the id compared below reflects the current connection.
        NetworkUtil.updateNetworkState();
        String networkId = NetworkUtil.getNetworkId();
        this.resolver.updateApn(networkId);
        // Null-safe, case-insensitive compare. For example, apnKey "none" and id "WIFI_A" differ,
        // so the recent servers and resolved list are reloaded for the new network.
        if (this.apnKey == null ? networkId != null : !this.apnKey.equalsIgnoreCase(networkId)) {
            this.apnKey = networkId;
            updateRecentServers();
            this.resolvedServers = this.resolver.getServerList(networkId, this.host, 1);
        }
        // The lists are rebuilt even when the network is unchanged, so each call restarts both
        // cursors at 0 and re-adds any recent entry that removeRecentServers took out earlier.
        loadPorts();
        rebuildTcpServers();
        rebuildHttpServers();
        this.isBackground = background;
        boolean onlyUseDomain = ConfigUtils.getInt("ConnectOnlyUseDomain", 0, 1, 0) == 1;
        // Domain-only mode, background use or ignoreRecent always skips the recent servers and
        // returns a fresh batch.
        if (onlyUseDomain || this.isBackground || ignoreRecent) {
            // Slots past the end of a list stay null, because nextTcpServer and nextHttpServer
            // return null once exhausted.
            serverProfileArr = new ServerProfile[(this.tcpConnCount + this.httpConnCount)];
            for (int i = 0; i < this.tcpConnCount; i++) {
                serverProfileArr[i] = nextTcpServer();
            }
            for (int i3 = 0; i3 < this.httpConnCount; i3++) {
                serverProfileArr[this.tcpConnCount + i3] = nextHttpServer();
            }
            LogUtil2.info("MutiServerManager", "reset isBackGroud = " + background + ",has no recently server, so try " + this.tcpConnCount + "+" + this.httpConnCount + ",{" + Arrays.toString(serverProfileArr) + "} apnKey:" + networkId);
        } else {
            // Taking the recent entries out of the lists keeps a later getNextServers batch from
            // retrying them.
            removeRecentServers();
            if (this.recentTcpServer != null) {
                // Only the recent TCP server is tried. saveRecentServer stores it with server type
                // 3, which is the type getNextServers treats as a failed recent server.
                serverProfileArr = new ServerProfile[]{this.recentTcpServer};
                LogUtil2.info("MutiServerManager", "reset isBackGroud = " + background + ",has recently tcp server" + this.recentTcpServer);
            } else if (this.recentHttpServer != null) {
                serverProfileArr = new ServerProfile[]{this.recentHttpServer};
                LogUtil2.info("MutiServerManager", "reset isBackGroud = " + background + ",has recently http server" + this.recentHttpServer);
            } else {
                serverProfileArr = new ServerProfile[(this.tcpConnCount + this.httpConnCount)];
                for (int i5 = 0; i5 < this.tcpConnCount; i5++) {
                    serverProfileArr[i5] = nextTcpServer();
                }
                for (int i7 = 0; i7 < this.httpConnCount; i7++) {
                    serverProfileArr[this.tcpConnCount + i7] = nextHttpServer();
                }
                LogUtil2.info("MutiServerManager", "reset isBackGroud = " + background + ",has no recently server, so try " + this.tcpConnCount + "+" + this.httpConnCount + ",{" + Arrays.toString(serverProfileArr) + "} apnKey:" + networkId);
            }
        }
        return serverProfileArr;
    }

    /**
     * Unlike the raw id used in selectServers, this returns null for unknown ids, so no store key
     * is built from them.
     */
    public final String getApnKey() {
        String networkId = NetworkUtil.getNetworkId();
        if (networkId == null) {
            return null;
        }
        if (networkId.equals("ssid_unknown") || networkId.equals("unknown")) {
            return null;
        }
        return networkId;
    }

    public final ServerProfile nextHttpServer() {
        // The equality check stops the cursor at the list size; callers get null instead of an
        // exception once every entry has been handed out.
        if (this.httpIndex == this.httpServers.size()) {
            return null;
        }
        List<ServerProfile> arrayList = this.httpServers;
        int i = this.httpIndex;
        this.httpIndex = i + 1;
        return arrayList.get(i);
    }

    public final ServerProfile nextTcpServer() {
        if (this.tcpIndex == this.tcpServers.size()) {
            return null;
        }
        List<ServerProfile> arrayList = this.tcpServers;
        int i = this.tcpIndex;
        this.tcpIndex = i + 1;
        return arrayList.get(i);
    }

    /**
     * Builds the HTTP list as protocol 2 copies of the resolved entries, followed by one host
     * entry of type 4 per port. Resolved entries are therefore tried first. For example, resolved
     * [A ipv4 type 1, B ipv6 type 1] on stack 1 with default ports gives [A, host:80, host:443,
     * host:8080, host:14000].
     */
    public final void rebuildHttpServers() {
        this.httpServers.clear();
        this.httpIndex = 0;
        // In domain-only mode, resolved addresses are left out and only host entries remain.
        if (!(ConfigUtils.getInt("ConnectOnlyUseDomain", 0, 1, 0) == 1)) {
            int ipStack = NetworkUtil.getIpStack();
            for (int i = 0; i < this.resolvedServers.size(); i++) {
                ServerProfile serverProfile = this.resolvedServers.get(i);
                // skip addresses the current IP stack cannot reach
                if (serverProfile.getServerType() == 1 || serverProfile.getServerType() == 5) {
                    // Only server types 1 and 5 are filtered. Stack 1 drops IPv6 addresses, stack
                    // 2 drops IPv4, and any other stack value keeps both.
                    if (ipStack == 1) {
                        if (IpAddressValidator.isIpv6(serverProfile.getServerIP())) {
                            LogUtil2.debug("MutiServerManager", "ignore add ipv6 ip as in ipv4-only stack");
                            continue;
                        }
                    } else if (ipStack == 2 && IpAddressValidator.isIpv4(serverProfile.getServerIP())) {
                        LogUtil2.debug("MutiServerManager", "ignore add ipv4 ip as in ipv6-only stack");
                        continue;
                    }
                }
                this.httpServers.add(new ServerProfile(serverProfile.getServerIP(), serverProfile.getServerPort(), 2, serverProfile.getServerType()));
            }
        }
        for (int i2 = 0; i2 < this.ports.length; i2++) {
            this.httpServers.add(new ServerProfile(this.host, this.ports[i2], 2, 4));
        }
    }

    /**
     * Parses the comma-separated AccPort config into ports. For example, "80,443" gives [80, 443],
     * while "80,x" fails at x and falls back to the four defaults.
     */
    public final void loadPorts() {
        String[] strArr;
        String string = ConfigUtils.getString("AccPort", "80,443,8080,14000");
        boolean valid = true;
        // A null config string leaves ports as it was, which on the first call is null and so
        // becomes the defaults.
        if (string != null) {
            try {
                strArr = string.split(",");
            } catch (PatternSyntaxException e) {
                strArr = null;
                valid = false;
            }
            if (strArr != null) {
                this.ports = new int[strArr.length];
                int i = 0;
                for (String str : strArr) {
                    try {
                        int i2 = i + 1;
                        this.ports[i] = Integer.parseInt(str);
                        i = i2;
                    } catch (NumberFormatException e2) {
                        // Breaking out leaves a partly filled array, but valid=false makes the
                        // fallback below replace it.
                        valid = false;
                        break;
                    }
                }
            }
        }
        // fall back to the default ports when the configured list is missing or malformed
        if (this.ports == null || this.ports.length <= 0 || !valid) {
            this.ports = new int[4];
            this.ports[0] = 80;
            this.ports[1] = 443;
            this.ports[2] = 8080;
            this.ports[3] = 14000;
        }
    }

    /**
     * Same build as rebuildHttpServers, except entries carry protocol 1.
     */
    public final void rebuildTcpServers() {
        this.tcpServers.clear();
        this.tcpIndex = 0;
        if (!(ConfigUtils.getInt("ConnectOnlyUseDomain", 0, 1, 0) == 1)) {
            int ipStack = NetworkUtil.getIpStack();
            for (int i = 0; i < this.resolvedServers.size(); i++) {
                ServerProfile serverProfile = this.resolvedServers.get(i);
                // skip addresses the current IP stack cannot reach
                if (serverProfile.getServerType() == 1 || serverProfile.getServerType() == 5) {
                    if (ipStack == 1) {
                        if (IpAddressValidator.isIpv6(serverProfile.getServerIP())) {
                            LogUtil2.debug("MutiServerManager", "ignore add ipv6 ip as in ipv4-only stack");
                            continue;
                        }
                    } else if (ipStack == 2 && IpAddressValidator.isIpv4(serverProfile.getServerIP())) {
                        LogUtil2.debug("MutiServerManager", "ignore add ipv4 ip as in ipv6-only stack");
                        continue;
                    }
                }
                this.tcpServers.add(new ServerProfile(serverProfile.getServerIP(), serverProfile.getServerPort(), 1, serverProfile.getServerType()));
            }
        }
        for (int i2 = 0; i2 < this.ports.length; i2++) {
            this.tcpServers.add(new ServerProfile(this.host, this.ports[i2], 1, 4));
        }
    }

    public final void removeRecentServers() {
        // Acts only when the recent entry's protocol matches the list, and removes only the first
        // entry that equals it.
        if (!(this.recentTcpServer == null || this.recentTcpServer.getProtocol() != 1)) {
            int i = 0;
            while (true) {
                if (i >= this.tcpServers.size()) {
                    break;
                } else if (this.recentTcpServer.equals(this.tcpServers.get(i))) {
                    this.tcpServers.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
        // The early return likewise stops at the first matching HTTP entry.
        if (this.recentHttpServer != null && this.recentHttpServer.getProtocol() == 2) {
            for (int i2 = 0; i2 < this.httpServers.size(); i2++) {
                if (this.recentHttpServer.equals(this.httpServers.get(i2))) {
                    this.httpServers.remove(i2);
                    return;
                }
            }
        }
    }

    public final void updateRecentServers() {
        // Clearing first stops a previous network's recent servers from surviving when this method
        // returns early.
        this.recentTcpServer = null;
        this.recentHttpServer = null;
        // With the default value 1, recent servers are never loaded and both stay null.
        if ((ConfigUtils.getInt("IgnoreUseRecentIp", 0, 1, 1) == 1 ? (char) 1 : 0) != 0) {
            LogUtil2.debug("MutiServerManager", "ignore updateRecentlyServerProfile as disable use recent ip");
            return;
        }
        String apnKey2 = getApnKey();
        // An unknown network leaves no recent servers, so selectServers returns a full batch.
        if (apnKey2 == null) {
            LogUtil2.error("MutiServerManager", "updateRecentlyServerProfile key == null!!!");
            return;
        }
        LogUtil2.info("MutiServerManager", "updateRecentlyServerProfile key = " + apnKey2);
        RecentlyServerData data = RecentlyServerStore.getInstance().get(apnKey2);
        if (data != null) {
            this.recentTcpServer = data.getRecentlyTcpServerProfile();
            this.recentHttpServer = data.getRecentlyHttpServerProfile();
            this.recentTimeStamp = data.getTimeStamp();
        }
    }

    @Override
    public boolean isRecentExpired() {
        if (this.recentTcpServer == null && this.recentHttpServer == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        return this.recentTcpServer == null ? currentTimeMillis - this.recentTimeStamp >= ((long) (ConfigUtils.getInt("NoneTcpRetryInterval", 1, 240, 6) * 3600000)) : currentTimeMillis - this.recentTimeStamp >= ConfigUtils.getInt("UpdateOptimumIpInterval", 1, 3600, 168) * 3600000L;
    }

    @Override
    public ServerProfile[] getNextServers(ServerProfile serverProfile, int failReason) {
        if (serverProfile == null) {
            LogUtil2.error("MutiServerManager", "getNext serverProfile == null!!!");
            return null;
        } else if (!NetworkMonitor.isNetworkAvailable()) {
            LogUtil2.error("MutiServerManager", "getNext Network is not available!!!");
            return null;
        } else {
            LogUtil2.info("MutiServerManager", "getNext failserver info:" + serverProfile + ",failReason = " + failReason);
            if (serverProfile.getProtocol() == 1) {
                // Types 3 and 8 start a wider batch instead of a single next server; type 3 is
                // what saveRecentServer gives recent entries.
                if (serverProfile.getServerType() == 3 || serverProfile.getServerType() == 8) {
                    if (this.recentHttpServer != null) {
                        // The batch takes tcpConnCount entries from the TCP cursor and adds the
                        // recent HTTP server as the last slot.
                        ServerProfile[] serverProfileArr = new ServerProfile[(this.tcpConnCount + 1)];
                        for (int i2 = 0; i2 < this.tcpConnCount; i2++) {
                            serverProfileArr[i2] = nextTcpServer();
                        }
                        serverProfileArr[this.tcpConnCount] = this.recentHttpServer;
                        for (int i3 = 0; i3 < serverProfileArr.length; i3++) {
                            LogUtil2.info("MutiServerManager", "getNext recently tcp failed,and has rencently http server,so try " + this.tcpConnCount + "+1, server No." + i3 + ":" + serverProfileArr[i3]);
                        }
                        return serverProfileArr;
                    }
                    ServerProfile[] serverProfileArr2 = new ServerProfile[(this.tcpConnCount + this.httpConnCount)];
                    for (int i4 = 0; i4 < this.tcpConnCount; i4++) {
                        serverProfileArr2[i4] = nextTcpServer();
                    }
                    for (int i5 = 0; i5 < this.httpConnCount; i5++) {
                        serverProfileArr2[this.tcpConnCount + i5] = nextHttpServer();
                    }
                    for (int i6 = 0; i6 < serverProfileArr2.length; i6++) {
                        LogUtil2.info("MutiServerManager", "getNext recently tcp failed,and has no rencently http server,so try " + this.tcpConnCount + "+" + this.httpConnCount + ", server No." + i6 + ":" + serverProfileArr2[i6]);
                    }
                    return serverProfileArr2;
                } else if (this.tcpIndex == this.tcpServers.size()) {
                    LogUtil2.info("MutiServerManager", "getNext no tcp server to try");
                    return null;
                } else {
                    ServerProfile[] serverProfileArr3 = {nextTcpServer()};
                    LogUtil2.info("MutiServerManager", "getNext get tcp server," + serverProfileArr3[0]);
                    return serverProfileArr3;
                }
            } else if (serverProfile.getProtocol() != 2) {
                return null;
            } else {
                if (serverProfile.getServerType() == 3 || serverProfile.getServerType() == 8) {
                    ServerProfile[] serverProfileArr4 = new ServerProfile[this.httpConnCount];
                    for (int i7 = 0; i7 < this.httpConnCount; i7++) {
                        serverProfileArr4[i7] = nextHttpServer();
                    }
                    for (int i8 = 0; i8 < serverProfileArr4.length; i8++) {
                        LogUtil2.info("MutiServerManager", "getNext recently http failed,so try " + this.httpConnCount + " http server, server No." + i8 + ":" + serverProfileArr4[i8]);
                    }
                    return serverProfileArr4;
                } else if (NetworkMonitor.isWapNetwork() && serverProfile.getProxyIP() == null) {
                    serverProfile.setProxyIP(Http.a.a.a());
                    serverProfile.setPorxyPort(Http.a.a.b());
                    ServerProfile[] serverProfileArr5 = {serverProfile};
                    LogUtil2.info("MutiServerManager", "getNext http server failed,and is wap network,so try  :" + serverProfile);
                    return serverProfileArr5;
                } else if (this.httpIndex == this.httpServers.size()) {
                    LogUtil2.info("MutiServerManager", "getNext no http server to try");
                    return null;
                } else {
                    ServerProfile[] serverProfileArr6 = {nextHttpServer()};
                    LogUtil2.info("MutiServerManager", "getNext get http server," + serverProfileArr6[0]);
                    return serverProfileArr6;
                }
            }
        }
    }

    @Override
    public boolean saveRecentServer(ServerProfile serverProfile) {
        if (serverProfile == null || serverProfile.getServerType() == 7 || serverProfile.getServerType() == 9) {
            return false;
        }
        // The IP is mapped before the IPv6 check, and the caller's profile is changed in place.
        serverProfile.setServerIP(IpMapper.getInstance().mapIp(serverProfile.getServerIP()));
        if (IpAddressValidator.isIpv6(serverProfile.getServerIP())) {
            LogUtil2.debug("MutiServerManager", "ignore save recent ip as ip is ipv6:" + serverProfile.getServerIP());
            return false;
        } else if ((ConfigUtils.getInt("IgnoreUseRecentIp", 0, 1, 1) == 1 ? (char) 1 : 0) != 0) {
            LogUtil2.debug("MutiServerManager", "ignore save recent ip as disable use recent ip");
            return false;
        } else {
            if (serverProfile.getProtocol() == 1) {
                // Outside background, saving an entry equal to the current one returns early
                // without touching the store or its timestamp.
                if (this.isBackground || this.recentTcpServer == null || !this.recentTcpServer.equals(serverProfile)) {
                    // The stored copy always gets type 3, which getNextServers and selectServers
                    // rely on to recognise a recent server.
                    this.recentTcpServer = new ServerProfile(serverProfile.getServerIP(), serverProfile.getServerPort(), serverProfile.getProxyIP(), serverProfile.getPorxyPort(), serverProfile.getProtocol(), 3);
                } else {
                    return true;
                }
            } else if (serverProfile.getProtocol() != 2) {
                return false;
            } else {
                if (this.isBackground || this.recentHttpServer == null || !this.recentHttpServer.equals(serverProfile)) {
                    this.recentHttpServer = new ServerProfile(serverProfile.getServerIP(), serverProfile.getServerPort(), serverProfile.getProxyIP(), serverProfile.getPorxyPort(), serverProfile.getProtocol(), 3);
                } else {
                    return true;
                }
            }
            NetworkUtil.updateNetworkState();
            String apnKey2 = getApnKey();
            // The in-memory recent entry has already been replaced at this point, even though
            // nothing is persisted for an unknown network.
            if (apnKey2 == null) {
                LogUtil2.error("MutiServerManager", "save key == null!!!");
                return false;
            }
            LogUtil2.info("MutiServerManager", "save key = " + apnKey2 + ", server profile = " + serverProfile);
            RecentlyServerStore store = RecentlyServerStore.getInstance();
            RecentlyServerData data = store.get(apnKey2);
            if (data == null) {
                data = new RecentlyServerData();
            }
            // Both recent entries are written together and the timestamp is refreshed, which
            // restarts isRecentExpired's clock for both.
            data.setRecentlyTcpServerProfile(this.recentTcpServer);
            data.setRecentlyHttpServerProfile(this.recentHttpServer);
            data.setTimeStamp(System.currentTimeMillis());
            store.put(apnKey2, data);
            return true;
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState, NetworkState networkState2) {
        NetworkUtil.updateNetworkState();
        String networkId = NetworkUtil.getNetworkId();
        this.resolver.updateApn(networkId);
    }
}
