/*
 * Collects the library's shared constant values: storage key names, IPC and event codes, login and
 * push identifiers, timing defaults and log settings. They are grouped into nested interfaces
 * whose fields are implicitly public static final. Most fields are compile-time constants that
 * javac copies into every class that reads them, so a changed value only reaches callers that are
 * recompiled. The two Push broadcast action strings are the exception, because they are built at
 * run time from WnsGlobal2.loadPackageName(). BusinessType is the only enum, and it travels
 * through a Parcel as its ordinal.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;

import wns.core.WnsGlobal2;

import java.io.File;

public final class Const {
    public static final String SERVICE_ID_STATE = "state";
    public static final String SERVICE_ID_SCHE = "scheduler";
    public static final String SERVICE_ID_SETTING = "settings";

    public static final int VERSION_SECURITY = 100;

    /**
     * Storage key names share the WeldaRia_ prefix; CustomizeServer.saveFileName is assigned
     * KEY_CUSTOMMIZE_SERVER_NAME, so editing that value also changes that class's file name
     * constant.
     */
    public static final String KEY_SHARE_DATA = "WeldaRia_ShareData";
    public static final String KEY_CONFIG_WNS_PATH = "WeldaRia_configWnsV1";
    public static final String KEY_CONFIG_BUSI_PATH = "WeldaRia_configBusiV1";
    public static final String KEY_CONFIG_EXTRA_DATA_PATH = "WeldaRia_ExtraData";
    public static final String KEY_DATABASE_NAME = "WeldaRia_DBHelper";
    public static final String KEY_SCORE_SERVER_DATA_LIST = "WeldaRia_ScoreServerDataList";
    public static final String KEY_CUSTOMMIZE_SERVER_NAME = "WeldaRia_CustomizeServer";
    public static final String KEY_RECENTLY_IP_MAP = "WeldaRia_RecentlyIpMap";
    public static final String KEY_SPEED_TEST = "WeldaRia_SpeedTest";
    
    public static final String KEY_EXTRA_SPEED_TEST_IGNORE = "speedtest_ignore";
    public static final String KEY_EXTRA_REDIRECT_IGNORE = "redirect_ignore";
	public static final String KEY_EXTRA_LINKTRACK_TRACEID = "linktrack_traceId";
	public static final String KEY_EXTRA_LINKTRACK_ACCCOST = "linktrack_accCost";

    public static final String PARAM_UIN = "param_uin";
    public static final String PARAM_SCENE = "param_scene";
    public static final String PARAM_PUSH_COUNT = "param_push_count";
    public static final String PARAM_PUSH_DATA = "param_push_data";
    public static final String PARAM_RETCODE = "param_ret";

    /**
     * The hex action values are 0x66 = 102, 0x67 = 103, 0x69 = 105 and 0x6a = 106, so together
     * with ACTION_LOCAL (104) and ACTION_OPEN_PLATFORM (107) they fill the run 102 to 107; a new
     * action code reusing one of these numbers, or 110 or 112, could not be told apart from it.
     */
    public interface WtLogin {
        long APPID_NONE = 0;
        long APPID_WNS = 549000910;
        long APPID_OPEN_PLATFORM = 715019303;
        long APPID_MSF = 0x10;
        int ACTION_REFRESH_VERIFY_CODE = 0x6a;
        int ACTION_VERIFY_CODE = 0x69;
        int ACTION_A2 = 0x66;
        int ACTION_SYNC_FROM_MSF = 0x67;
        int ACTION_LOCAL = 104;
        int ACTION_OPEN_PLATFORM = 107;
        int ACTION_WT_FASTLOGIN_ANONY = 110;
        int ACTION_WT_FASTLOGIN = 112;

        int REG_TYPE_QQ = 0;
        int REG_TYPE_MOBILE = 1;
        int REG_TYPE_EMAIL = 3;

        int REG_QUERY_ACCOUNT = 200;
        int REG_SUBMIT_MOBILE = 210;
        int REG_CHECK_DOWN_MSG = 211;
        int REG_CHECK_UP_MSG = 212;
        int REG_CHECK_URL = 213;
        int REG_CHECK_PIC = 214;
        int REG_RESEND_DOWN_MSG = 220;
        int REG_QUERY_UPMSG_STATUS = 230;
        int REG_SUBMIT_CHECKMSG = 240;
        int REG_SUBMIT_PASSWORD = 250;

        int STATEPASS_VERIFY = 300;
        int STATEPASS_CLOSE = 301;


        long APPID_FASTLOGIN_DEFAULT_SUB = 1;
        /**
         * 15 * 1000 evaluates to 15000, fifteen seconds when read as milliseconds.
         */
        int DefTimeout = 15 * 1000;
        long VKeyExpiredTimespan = 0;
    }

    /**
     * Short-typed scenes numbered 0 to 3; PushSceneType below reuses the same numbers for
     * differently named int scenes, so a bare number does not say which set it came from.
     */
    public interface PushRegScene {
        short UNKNOWN = 0;
        short AFTER_AUTH = 1;
        short ARG_CHANGED = 2;
        short AUTO_LOGIN = 3;
    }

    public interface AppidSource {
        public static final int FROM_WNS = 0;
        public static final int FROM_WTLOGIN = 1;
    }

    public interface Event {
        int CONFIG_UPDATED = 1;
        int SUICIDE_TIME = 4;
        int SERVER_STATE_UPDATED = 6;
        int WNS_HEARTBEAT = 8;
        int WNS_INTERNAL_ERROR = 9;
        int SERVICE_CONNECTED = 10;
        int EXP_VERSION_LIMIT = 11;
        int RUNTIME_CHANGED = 12;
        int ON_MASTER_SESSION_UPDATE = 14;
        int PUSH_STATE_CHECK = 15;
        int WNS_SETTING_UPDATE = 16;
        int WNS_MONITOR_CALLBACK = 17;

        String Extra = "event.extra";
        String Extra2 = "event.extra2";

        String KEY_PUSH_ARGS_UID = "key_push_args_uid";
        String KEY_PUSH_ARGS_IS_ANONY = "key_push_args_is_anony";
        String KEY_PUSH_ARGS_SCENE = "key_push_args_scene";
        String KEY_PUSH_ARGS_WNS_CODE = "key_push_args_wns_code";
        String KEY_PUSH_ARGS_BIZ_CODE = "key_push_args_biz_code";
    }

    public interface OAuth {
        int REG_GID_CREATE = 0;
        int REG_GID_CHANGE = 1;
    }

    public interface Tag {
        String Main = "";
        String Service = "WnsBinder";
        String Alarm = "WnsAlarm";
        String Client = "WnsClient";
        String Access = "Reporter";
        String WtLogin = "WtLogin";
        String Database = "Ticket/Account";
        String Account = "";
    }

    /**
     * Both unknown sources are negative and every concrete source is zero or above, so a check for
     * a value below zero separates them; the String fields here are key and command names, not
     * codes.
     */
    public interface Startup {
        int UNKNOWN = -1;
        int UNKNOWN_BROADCAST = -2;

        int MAIN_PROC = 0;
        int TRANFER_CMD = 1;
        int DAEMON_SERVICE = 3;
        int BROADCAST_BOOT = 4;
        int BROADCAST_NET = 5;
        int BROADCAST_INSTALL = 6;
        int BROADCAST_UNINSTALL = 7;
        int BROADCAST_UPDATE_INSTALL = 8;

        int BROADCAST_WIFI = 9;
        int BROADCAST_UNLOCK = 10;
        int NEW_DAEMON = 12;

        String KEY_START_SOURCE = "start_source";
        String KEY_START_CLIENT_BASE_INFO = "client.base.info";
        String KEY_START_WITH_TRANSFER_CMD = "start.transfer.cmd";
        String KEY_LIFETIME = "key_lifetime";
        String REPORT_START_SOURCE_CMD = "wns.start.source";
        String REPORT_ALL_START_SOURCE_CMD = "wns.start.source.all";
        String REPORT_LIFETIME_CMD = "wns.start.lifetime";
        String REPORT_LIFETIME_NO_DAEMON_CMD = "wns.start.lifetime.nodaemon";
    }

    public interface Database {
        int Version = 20;
        int VERSION_A2_ENCRYPT = 17;
    }

    /**
     * AnonymousUin and AnonymousAccount hold the same number as long and as String, as do
     * FastLoginUin and FastLoginAccount; change both halves of a pair together or numeric and text
     * comparisons will disagree.
     */
    public interface Login {
        int Success = 0;
        int NeedPasswordOrSync = 2;
        int InvalidParams = -1;
        long AnonymousUin = 999;
        String AnonymousAccount = "999";
        long FastLoginUin = 998;
        String FastLoginAccount = "998";
    }

    public interface Build {
        byte Platform = 2;
    }

    /**
     * NONE is -1 so that it never collides with a real login type, all of which run from 0 to 10.
     */
    public interface LoginType {
        int NONE = -1;
        int WNS = 0;
        int OAUTH_WECHAT = 1;
        int ANONYMOUS = 2;
        int OAUTH_QQ = 3;
        int AUTH_QQ_DIRECT = 4;
        int NONE_ACCOUNT = 5;
        int WNS_GUEST = 6;
        int TINY_QQ = 7;
        int Temp_A2 = 8;
        int BUSI_SELF = 9;
        int NEW_BUSI_SELF = 10;
    }

    public interface PushSceneType {
        int SCENE_UNKNOWN = 0;
        int SCENE_SERVICE_START = 1;
        int SCENE_MASTER_SESSION_ALIVE = 2;
        int SCENE_ARGS_CHANGE = 3;
        int SCENE_AFTER_LOGIN = 4;
        int SCENE_TIMER_HIT = 5;
        int SCENE_TOKEN_EXPIRE = 6;
        int SCENE_TRANSFER_BUT_NO_PUSH = 7;
    }

    /**
     * Push mixes compile-time constants, which callers inline without touching this interface,
     * with two computed strings; reading either broadcast name is what initializes Push and runs
     * the package name lookup.
     */
    public interface Push {
        String PARAM_UIN = "";
        String ActionFormat = "";
        int TYPE_NONE = 0;
        int TYPE_BIZ_PUSH = 1;
        int TYPE_REBORN = 2;
        int TYPE_TIMER = 3;
        byte PUSH_SRC_SVR = 0;
        byte PUSH_SRC_DB = 1;
        byte PUSH_SRC_QQ = 2;
        byte PUSH_SRC_UNKNOWN = (byte) -1;
        String DataField = "push.data";
        String CountField = "push.count";
        String TypeField = "push.type";
        String SrcField = "push.src";
        String ExpiredField = "push.expired";
        String AddTimeField = "push.addTime";
        String TimeField = "push.time";
        String FlagField = "push.flag";
        /**
         * Appends a fixed suffix to the package name, so a package com.example.app gives
         * com.example.app.wns.push.recv; once computed the value stays fixed for the life of the
         * loaded class.
         */
        String BROADCASTER_WNS_RECV_PUSH = WnsGlobal2.loadPackageName() + ".wns.push.recv";
        String BROADCASTER_WNS_RECV_PUSH_ACT = WnsGlobal2.loadPackageName() + ".wns.push.act";
    }

    public interface Protection {
        String Client = "protect.client.new";
    }

    /**
     * 3 * 60 * 1000 = 180,000 (three minutes in milliseconds) and 4 * 60 * 5000 = 1,200,000
     * (twenty minutes); the L suffix makes those products long, while HEARTBEAT_INTERVAL_DEVIATION
     * is computed as the int 30,000 and then widened.
     */
    public interface Service {
        String ActionName = "wns.heartbeat";
        long DefHeartBeatInterval = 3 * 60 * 1000L;
        long DefPowerSaveHeartBeatInterval = 4 * 60 * 5000L;
        long HEARTBEAT_INTERVAL_DEVIATION = 30 * 1000;
        int DefPingTime = 3;
    }

    /**
     * DefAsyncTimeout is 20,000 as a long and TransferAsyncTimeoutEx is 10,000 as an int; the int
     * codes from Auth to RegisterStartServiceCmdCallback are all distinct, while the String fields
     * are key names.
     */
    public interface IPC {
        long DefAsyncTimeout = 20000L;
        int TransferAsyncTimeoutEx = 10 * 1000;

        String ClientProcName = "ipc.client.proc_name";
        int Auth = 1;
        int Register = 2;
        int StatePass = 3;
        int Login = 4;
        int Transfer = 5;
        int Logout = 6;
        int RegGid = 7;
        int ReportLog = 8;
        int TransferAnony = 9;
        int UploadFile = 10;
        int PushRegist = 12;
        int ResetState = 13;
        int RegisterStartServiceCmdCallback = 14;
        String ClientInfo = "ipc.client.info";
        String ServerInfo = "ipc.server.info";
        String ClientNotifier = "ipc.client.notifier";

        int MaxRestartTimes = 3;
        String ServiceName = "";
    }

    /**
     * Defaults sit beside key strings of matching name: DefSampleRate with SampleRate,
     * DefTimeThreshold (10 * 60 * 1000 = 600,000) with TimeThreshold, DefDataThreshold with
     * DataThreshold, DefBackupIP with BackupIP. DefBackupIP is null, so only a null check detects
     * that default.
     */
    public interface Access {
        String WnsPushCountCmd = "wns.push.count";
        String WnsPushCachedCmd = "wns.push.cache";
        String WnsPushCachedExpiredCmd = "wns.push.cache.expire";
        String WnsPushCloseCmd = "wns.push.close";
        String WnsPushLogoffCmd = "wns.push.logoff";
        String WnsPushMobileqqCmd = "wns.push.mobileqq";
        String PushBroadcaster = "wns.push.broad";
        String PushActDataCount = "wns.push.act.data.count";
        String PushActCount = "wns.push.act.count";
        String PushActDataInvalid = "wns.push.act.data.invalid";

        String PushFail = "wns.push.fail";
        String WtLogin = "wns.internal.login.wt";
        String WtLoginFast = "wns.internal.login.wt.fast";
        String B2Login = "wns.internal.login.b2";
        String ScheReq = "wns.internal.schereq";
        String NetMatchInfo = "wns.internal.netmatchinfo";
        String DnsResolve = "wns.internal.dnsresolve";
        String Connect = "wns.internal.connect";
        String OpenSession = "wns.internal.opensession";
        String SecurityHandshake = "wns.consult";
        String Heartbeat = "wns.heartbeat";
        String HandShake = "wns.handshake";

        String GuestPostfix = "";
        String RefreshKeySuffix = ".refresh";

        int DefSampleRate = 10;
        long DefTimeThreshold = 10 * 60 * 1000;
        int DefDataThreshold = 50;
        String SampleRate = "access.samplerate";
        String TimeThreshold = "access.time.interval";
        String DataThreshold = "access.data.count";
        String DefBackupIP = null;
        String BackupIP = "access.server.backup";
    }

    /**
     * Same default-and-key pairing as Access: DefSuicideTimespan is 12 * 3600 * 1000 = 43,200,000
     * (twelve hours in milliseconds) and DefBackgroundTimespan is 15 * 60 * 1000 = 900,000
     * (fifteen minutes); both are multiplied in int and fit before widening to long.
     */
    public interface Extra {
        boolean DefSuicideEnabled = true;
        String SuicideEnabled = "suicide.enabled";

        long DefSuicideTimespan = 12 * 3600 * 1000;
        String SuicideTimespan = "suicide.time.startup";

        long DefBackgroundTimespan = 15 * 60 * 1000;
        String BackgroundMode = "idle.timespan";

        String WnsDebugIP = "";
        String IPv6Forbidden = "wns.ipv6.forbidden";

        String GuestPostfix = "guest.postfix";

        String SetExtraDeviceinfos = "extra.deviceinfos";
        String report_log_title = "report_log_title";
        String report_log_content = "report_log_content";

    }

    public interface Debug {
        boolean ShowErrorCode = false;
        int TimeThreshold = 10 * 1000;

        int DataThreshold = 8 * 1024;

        boolean FileTracerEnabled = true;
        boolean LogcatTracerEnabled = true;

        String FileTracerName = "Wns.File.Tracer";
        String FileTraceLevel = "debug.file.tracelevel";
        int DefFileTraceLevel = 63;
        boolean NeedAttached = false;

        /**
         * 7 * 24 * 3600000 = 604,800,000 (seven days in milliseconds) is computed in int
         * arithmetic, which tops out at 2,147,483,647; a period beyond about 24 days written the
         * same way would overflow before widening, so such a value needs an L on one factor.
         */
        long DefFileKeepPeriod = 7 * 24 * 3600000;
        String FileRoot = "Tencent"+ File.separator +""+File.separator+"Logs";
        String ClientFileTracerName = "Wns.Client.File.Tracer";
        String ClientFileExt = ".app.log";
        String FileExt = "";

        String FileKeepPeriod = "debug.file.keepperiod";
        /**
         * 256 * 1024 = 262,144 bytes per block; MinSpaceRequired below is 8 * 1024 * 1024 =
         * 8,388,608 bytes.
         */
        int FileBlockSize = 256 * 1024;
        int DefFileBlockCount = 24;
        String FileBlockCount = "debug.file.blockcount";
        long MinSpaceRequired = 8 * 1024 * 1024;
        boolean InfiniteTraceFile = false;
        boolean Enabled = true;
        String REPORT_DEFAULT_SVR = "";
    }

    /**
     * Values match the android.os.Build.VERSION_CODES API levels; L and LOLLIPOP are both 21, so a
     * switch over these codes cannot have a case label for each.
     */
    public interface AndroidVersionCode {
        int BASE = 1;
        int BASE_1_1 = 2;
        int CUPCAKE = 3;
        int DONUT = 4;
        int ECLAIR = 5;
        int ECLAIR_0_1 = 6;
        int ECLAIR_MR1 = 7;
        int FROYO = 8;
        int L = 21;
        int GINGERBREAD = 9;
        int GINGERBREAD_MR1 = 10;
        int HONEYCOMB = 11;
        int HONEYCOMB_MR1 = 12;
        int HONEYCOMB_MR2 = 13;
        int ICE_CREAM_SANDWICH = 14;
        int ICE_CREAM_SANDWICH_MR1 = 15;
        int JELLY_BEAN = 16;
        int JELLY_BEAN_MR1 = 17;
        int JELLY_BEAN_MR2 = 18;
        int KITKAT = 19;
        int KITKAT_WATCH = 20;
        int LOLLIPOP = 21;
        int LOLLIPOP_MR1 = 22;
        int M = 23;
        int O = 26;
    }

    public static final class ENC {
        public static final byte NONE = 0x00;
        public static final byte B2 = 0x01;
        public static final byte EMPTY = 0x02;
        public static final byte ST = 0x03;
        public static final byte FDES = 0x04;
        public static final byte SECRET_KEY = 0x05;
        public static final byte TEA = 0x06;
        public static final byte AES_GCM = 0x0C;
    }

    /**
     * Dual (0x3) equals IPv4Only | IPv6Only, so masking a value with either single-stack bit also
     * matches Dual, while NONE (0) matches neither.
     */
    public interface IPStack_TYPE {
        int NONE = 0x0;
        int IPv4Only = 0x1;
        int IPv6Only = 0x2;
        int Dual = 0x3;
    }

    public interface SCHE_CONST {
        int TYPE_MAIN = 1;
        int TYPE_SPARE = 2;
        int PROTOCOL_TCP = 1;
    }

    public interface SecurityLevel {
        int Level_Default = 0;
        int Level_System = 10000;
    }

    public interface ServerState {
        int NotConnected = 0;
        int Connecting = 1;
        int Connected = 2;
    }

    public interface ServiceInfo {
        String WnsNetInfo = "wns.net.info";
    }

    public interface ServiceNetInfo {
        public static interface NetType {
            int NETTYPE_UNKOWN = 0;
            int NETTYPE_RELEASE = 1;
            int NETTYPE_DEBUG = 2;
            int NETTYPE_FREEFLOW = 3;
        }
        String netType = "net.type";
    }

    /**
     * Parcels carry the constant's ordinal, not its type string, so reordering or inserting
     * constants changes what earlier written ordinals decode to.
     */
    public enum BusinessType {
        SIMPLE("SIMPLE"),
        IM("");

        public String type;

        BusinessType(String type) {
            this.type = type;
        }

        /**
         * Bounds-checks the index: 0 gives SIMPLE, 1 gives IM, and -1 or 2 give null, so callers
         * must handle null.
         */
        public static BusinessType fromOrdinal(int ordinal) {
            BusinessType[] types = values();
            if (ordinal >= 0 && ordinal < types.length) return types[ordinal];
            return null;
        }

        /**
         * Consumes one int at the parcel's current position, so it must be called at the same
         * point in the read order where writeToParcel wrote the ordinal.
         */
        public static BusinessType fromParcel(Parcel source) {
            return fromOrdinal(source.readInt());
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return getType();
        }

        public void writeToParcel(Parcel dest) {
            dest.writeInt(ordinal());
        }
    }

    // 安全握手消息打包类型
    public interface SecurityHandshakeGCMTagKey {
        int CERTIFICATE_VERIFY = 1;      // 证书校验请求                            请求包
        int NEW_SESSION_TICKET = 2;
        int FINISH = 3;     // 通知密钥协商完成                        请求包
        int HANDSHAKE_DATA = 4;  // 请求包体
    }

    public interface ZZReport {
        public static final int SCENE_LIFETIME_DAEMON = 4; // 生命周期（守护进程）
        public static final int SCENE_LIFETIME_NODAEMON = 5; // 生命周期（非守护进程）
    }

}
