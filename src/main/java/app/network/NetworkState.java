/*
 * Tracks the current connection in static fields that updateNetworkState refreshes from
 * ConnectivityManager and callers read through getters. A connected active network sets ipStack
 * and then takes the Wi-Fi path (type 1), which fills the signal fields and an SSID/BSSID-based
 * networkId. Any other type takes the mobile path, which reads the APN from the network's extra
 * info and derives the carrier, the generation and the wap flag. A missing or disconnected network
 * resets the fields and clears connected. The PowerManager probes stand apart and return fixed
 * answers on older SDKs or on any error.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.wnsnetsdk.network.ConnectionImpl;

import wns.core.WnsGlobal2;

public class NetworkState {
    /**
     * Copied from ConnectionImpl.getIpStack() on each connected update and set back to 0 by reset.
     */
    public static volatile int ipStack;

    public static void setIpPrefix(String ipPrefix) {
        // The prefix is read only by updateWifiState, to name a Wi-Fi network whose SSID and BSSID
        // are hidden.
        NetworkState.ipPrefix = ipPrefix;
    }

    public static volatile String ipPrefix = "";

    /**
     * Starts true, so callers see a connection before the first update; only updateNetworkState
     * changes it.
     */
    public static volatile boolean connected = true;
    public static final int NT_UNKNOWN = 0;
    public static final int NT_2G = 2;
    public static final int NT_3G = 3;
    public static final int NT_4G = 4;
    public static final int NT_WIFI = 1;
    public static final int CARRIER_CHINA_MOBILE = 1;
    public static final int CARRIER_CHINA_UNICOM = 2;
    public static final int CARRIER_CHINA_TELECOM = 3;
    /* unknown / other carrier */
    public static final int CARRIER_UNKNOWN = 0;
    /* reserved only for WI-FI */
    public static final int CARRIER_ABRIDGED_RESERVED = 4;

    public static String getNetworkId() {
        return networkId;
    }

    /**
     * Takes the form apn_<name>, ssid_<ssid><bssid>, ip_prefix_<prefix> or ssid_unknown, and
     * becomes unknown after reset.
     */
    public static String networkId = "unknown";

    /**
     * Starts empty but reset sets it to unknown; on the mobile path it is trimmed and lowercased
     * from the network's extra info.
     */
    public static String apnName = "";
    public static volatile int networkType;

    public static int getNetworkType() {
        return networkType;
    }

    public static int getCarrier() {
        return carrier;
    }

    /** {@link #CARRIER_UNKNOWN} = 0 ; */
    public static volatile int carrier;

    public static int getWifiFrequency() {
        return wifiFrequency;
    }

    /**
     * -1 means no frequency is known; both band checks return false for it.
     */
    public static volatile int wifiFrequency = -1;

    public static int getWifiRssi() {
        return wifiRssi;
    }

    /**
     * -127 is the no-signal default that reset and the mobile path restore.
     */
    public static volatile int wifiRssi = -127;

    public static int getWifiSignalLevel() {
        // Buckets the RSSI into 5 levels, 0 to 4; the -127 default gives level 0.
        return WifiManager.calculateSignalLevel(getWifiRssi(), 5);
    }
    /**
     * True when the APN name contains wap; updateWifiState and reset set it false.
     */
    public static volatile boolean wap;
    public static String cmwapName = "cmwap";
    public static String threeGwapName = "3gwap";
    public static String uniwapName = "uniwap";
    public static String ctwapName = "ctwap";

    public static boolean isWifi24GHz() {
        int frequency = getWifiFrequency();
        return is24GHzFrequency(frequency);
    }

    public static boolean isWifi5GHz() {
        int frequency = getWifiFrequency();
        return is5GHzFrequency(frequency);
    }

    public static boolean isDeviceIdle() {
        try {
            Context context = WnsGlobal2.getApplicationContext();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean bDeviceIdle = false;
            // Idle mode is queried only from SDK 23; older devices and any error report not idle.
            if (Build.VERSION.SDK_INT >= 23) {
                bDeviceIdle = powerManager.isDeviceIdleMode();
            }
            return bDeviceIdle;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isScreenInteractive() {
        try {
            Context context = WnsGlobal2.getApplicationContext();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Before SDK 20 and on any error the screen counts as interactive, so a failed query
            // reads as awake.
            if (Build.VERSION.SDK_INT >= 20) {
                return powerManager.isInteractive();
            }
            return true;
        } catch (Throwable th) {
            return true;
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isPowerSaveMode() {
        try {
            Context context = WnsGlobal2.getApplicationContext();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isPowerSave = false;
            // Below SDK 21 or on any error the answer is false.
            if (Build.VERSION.SDK_INT >= 21) {
                isPowerSave = powerManager.isPowerSaveMode();
            }
            return isPowerSave;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Restores the per-network fields to their unknown defaults; it does not touch connected or
     * ipPrefix, so callers set connected themselves.
     */
    public static void reset() {
        apnName = "unknown";
        networkType = NT_UNKNOWN;
        carrier = CARRIER_UNKNOWN;
        networkId = "unknown";
        wap = false;
        ipStack = 0;
        wifiFrequency = -1;
        wifiRssi = -127;
    }

    /**
     * Synchronized on the class so two refreshes can't interleave their writes to the shared
     * fields.
     */
    public static synchronized void updateNetworkState() {
        int lastNetworkType = networkType;
        try {
            Context context = WnsGlobal2.getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // All three checks must pass; otherwise the state resets and connected becomes false.
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isAvailable()) && (activeNetworkInfo.isConnected())) {
                connected = true;
                ipStack = ConnectionImpl.getIpStack();
                int type = activeNetworkInfo.getType();
                // Type 1 takes the Wi-Fi path; every other type, including 0, goes to
                // updateMobileState.
                if (type == 1) {
                    updateWifiState(context);
                } else {
                    updateMobileState(context, activeNetworkInfo, type);
                }
            } else {
                reset();
                connected = false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            int networkType1 = networkType;
        }
    }

    public static String getNetworkTypeName() {
        // 2G, 3G and 4G all report the APN name rather than a generation; unknown or unexpected
        // values give the string null.
        switch (networkType) {
            case NT_UNKNOWN:
                return "null";
            case NT_WIFI:
                return "wifi";
            case NT_2G:
            case NT_3G:
            case NT_4G:
                return apnName;
        }
        return "null";
    }

    public static void updateMobileState(Context context, NetworkInfo activeNetworkInfo,
                                          int type) {
        String extraInfo = activeNetworkInfo.getExtraInfo();
        // Without extra info there is no APN, so the state resets while connected stays true,
        // since reset does not touch it.
        if (extraInfo != null) {
            wifiFrequency = -1;
            wifiRssi = -127;
            apnName = extraInfo.trim().toLowerCase();
            // Only type 0 gets APN state; other types store apnName first, but reset then
            // overwrites it with unknown.
            if (type == 0) {
                updateApnState(context, activeNetworkInfo);
            } else {
                reset();
            }
        } else {
            reset();
        }
    }

    public static void updateApnState(Context context, NetworkInfo activeNetworkInfo) {
        networkId = "apn_" + apnName;
        // Passes the APN name, so the carrier falls back to name matching when the SIM gives no
        // known operator.
        carrier = getCarrierType(context, apnName);
        int subType = activeNetworkInfo.getSubtype();
        // The listed subtypes map to 2G or 4G; every other subtype, including unrecognised ones,
        // counts as 3G.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = NT_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 19:
                networkType = NT_4G;
                break;
            default:
                networkType = NT_3G;
                break;
        }
        // Substring match: cmwap and 3gwap both set wap, while cmnet does not.
        wap = apnName.contains("wap");
        if (wap && !apnName.contains(threeGwapName) && !apnName.contains(cmwapName) && !apnName.contains(uniwapName)) {
            apnName.contains(ctwapName);
        }
    }

    public static void updateWifiState(Context context) {
        networkType = NT_WIFI;
        // Wi-Fi gets the carrier value reserved for it rather than a mobile carrier.
        carrier = CARRIER_ABRIDGED_RESERVED;
        wap = false;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        String bssid = wifiInfo.getBSSID();

        // Below SDK 21 wifiFrequency is never set here and stays -1, so isWifi24GHz and isWifi5GHz
        // return false.
        if (Build.VERSION.SDK_INT >= 21) {
            wifiFrequency = wifiInfo.getFrequency();
        }
        wifiRssi = wifiInfo.getRssi();

        // When the SSID contains unknown and the BSSID matches one of the two fixed placeholder
        // addresses, the pair is not used: the id falls back to ip_prefix_<prefix>, or to
        // ssid_unknown when no prefix is set.
        if ((ssid != null) && (ssid.contains("unknown")) && (bssid != null) && ((bssid.contains("02:00:00:00:00:00")) || (bssid.contains("00:00:00:00:00:00")))) {
            if (!TextUtils.isEmpty(ipPrefix)) {
                networkId = "ip_prefix_" + ipPrefix;
            } else {
                networkId = "ssid_unknown";
            }
        } else {
            // Joined without a separator, so SSID net and BSSID aa:bb give ssid_netaa:bb.
            networkId = "ssid_" + ssid + bssid;
        }
    }

    /** @return carrier code, {@link #CARRIER_UNKNOWN} i.e. 0 when not recognised */
    public static Integer getCarrierType(Context context, String extraInfo) {
        // The SIM operator decides first; the APN name is tried only when the SIM state is not 5,
        // the operator is empty or it matches none of the codes.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if ((tm != null) && (tm.getSimState() == 5)) {
            String operator = tm.getSimOperator();
            if (operator.length() > 0) {
                // Two operator codes map to the same carrier constant.
                if ((operator.equals("46000")) || (operator.equals("46002"))) {
                    return CARRIER_CHINA_MOBILE;
                }
                if (operator.equals("46001")) {
                    return CARRIER_CHINA_UNICOM;
                }
                if (operator.equals("46003")) {
                    return CARRIER_CHINA_TELECOM;
                }
            }
        }
        if (extraInfo != null) {
            // Lowercased substring match, so CMWAP or a longer name holding cmnet still maps.
            String tt = extraInfo.toLowerCase();
            if ((tt.contains("cmnet")) || (tt.contains("cmwap"))) {
                return CARRIER_CHINA_MOBILE;
            }
            if ((tt.contains("uninet")) || (tt.contains("uniwap")) || (tt.contains("3gnet")) || (tt.contains("3gwap"))) {
                return CARRIER_CHINA_UNICOM;
            }
            if ((tt.contains("ctnet")) || (tt.contains("ctwap"))) {
                return CARRIER_CHINA_TELECOM;
            }
        }
        return CARRIER_UNKNOWN;
    }

    public static boolean is24GHzFrequency(int frequency) {
        // Exclusive bounds: 2401 to 2499 MHz count, 2400 and 2500 do not, and -1 is false.
        return !(frequency <= 2400 || frequency >= 2500);
    }

    public static boolean is5GHzFrequency(int frequency) {
        // Exclusive bounds as well: 5180 is true, 4900 and 5900 are false.
        return !(frequency <= 4900 || frequency >= 5900);
    }

    public static final int getIpStack() {
        return ipStack;
    }
}
