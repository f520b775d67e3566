/*
 * Tracks which mobile operator and access point the device is using and turns server address
 * records into ServerEndpoint objects. Network state is read from NetworkMonitor and WifiUtils and
 * mapped to byte codes, either through the apnCodes table or through Operator lookups.
 * updateNetworkType sets the cached operatorCode from a provider number and saves that number to
 * KeyValueStore under several keys. Its synchronized methods share one lock on the instance.
 */
package app.net.connect;

import com.tencent.wnsnetsdk.base.os.info.AccessPoint;
import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsIpInfo;

import app.netinfo.NetworkMonitor;
import app.netinfo.WifiUtils;
import wns.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OperatorManager {

    public static String defaultHost = "wns.qq.com";

    /**
     * getAddresses hands out this same list object, so callers' changes to it show up here.
     */
    public List<ServerEndpoint> addresses = new ArrayList<>();

    /**
     * Stays at the Unknown code until updateNetworkType assigns a value.
     */
    public byte operatorCode = Operator.Unknown.operatorCode();

    public synchronized byte getApnCode() {
        // When disconnected the result is 7; when connected without an access point it is 0.
        if (NetworkMonitor.isNetworkConnected()) {
            AccessPoint ap = NetworkMonitor.getCurrentAccessPoint();
            if (ap != null) {
                // Looks up the code that initApnCodes registered for this access point name, so
                // the constructor must have run first.
                return apnCodes.get(ap.getName()).byteValue();
            }
            return 0;
        } else {
            return 7;
        }
    }

    /**
     * Field initializers run before the constructor body, so this map exists before initApnCodes
     * fills it, even though it is declared below getApnCode.
     */
    public Map<String, Byte> apnCodes = new HashMap<String, Byte>();

    public final void initApnCodes() {
        apnCodes.put(AccessPoint.NEVER_HEARD.getName(), Byte.valueOf((byte) 0));
        apnCodes.put(AccessPoint.NONE.getName(), Byte.valueOf((byte) 0));
        apnCodes.put(AccessPoint.CMNET.getName(), Byte.valueOf((byte) 1));
        apnCodes.put(AccessPoint.CMWAP.getName(), Byte.valueOf((byte) 2));
        apnCodes.put(AccessPoint.UNINET.getName(), Byte.valueOf((byte) 5));
        apnCodes.put(AccessPoint.UNIWAP.getName(), Byte.valueOf((byte) 6));
        apnCodes.put(AccessPoint._3GNET.getName(), Byte.valueOf((byte) 3));
        apnCodes.put(AccessPoint._3GWAP.getName(), Byte.valueOf((byte) 4));
        apnCodes.put(AccessPoint.CTNET.getName(), Byte.valueOf((byte) 9));
        apnCodes.put(AccessPoint.CTWAP.getName(), Byte.valueOf((byte) 8));
    }


    public OperatorManager() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ConcurrentHashMap<>();
        initApnCodes();
    }



    public byte detectOperatorCode() {
        if (NetworkMonitor.isNetworkConnected()) {
            AccessPoint ap = NetworkMonitor.getCurrentAccessPoint();
            if (ap != null) {
                // Maps the access point's provider name to an operator code; the other two
                // branches both fall back to the WIFI code.
                return Operator.getProviderCode(ap.getProvider().getName());
            }
            return Operator.WIFI.operatorCode();
        } else {
            return Operator.WIFI.operatorCode();
        }
    }



    public synchronized List<ServerEndpoint> getAddresses() {
        return addresses;
    }

    public byte getOperatorCode() {
        return operatorCode;
    }

    /**
     * Only providers 3, 5 and 8 map to specific operators; any other value gives Unknown.
     */
    public synchronized void updateNetworkType(int provider) {
        if (provider == 3) {
            operatorCode = Operator.CMCT.operatorCode();
        } else if (provider == 5) {
            operatorCode = Operator.Unicom.operatorCode();
        } else if (provider == 8) {
            operatorCode = Operator.CMCC.operatorCode();
        } else {
            operatorCode = Operator.Unknown.operatorCode();
        }
        KeyValueStore.save("WIFI_OPERATOR", String.valueOf(provider));
        if (NetworkMonitor.isWifiConnected()) {
            String bssid = WifiUtils.getBssid();
            if (bssid != null) {
                // The stored value joins provider and time, e.g. provider 5 gives "5:" followed by
                // the current milliseconds.
                KeyValueStore.save(bssid, String.valueOf(provider) + ":" + System.currentTimeMillis());
            }
        }
        if (NetworkMonitor.isNetworkConnected()) {
            String ssid = NetworkMonitor.getCurrentNetworkName();
            if (ssid != null) {
                // Lower-casing the network name makes names that differ only in case share one
                // key.
                KeyValueStore.save(ssid.toLowerCase(), String.valueOf(provider) + ":" + System.currentTimeMillis());
            }
        }
    }


    public static ServerEndpoint createEndpoint(WnsIpInfo w, int defaultIpType) {
        ServerEndpoint host = new ServerEndpoint();
        host.apn = w.apn;
        // The record carries the IP as hex text, which is decoded to bytes and then formatted as
        // an address string.
        host.ip = ByteUtils.bytesToIp(ByteUtils.hexToBytes(w.ip));
        host.port = w.port;
        host.type = defaultIpType;
        return host;
    }

}
