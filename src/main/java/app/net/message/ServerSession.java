/*
 * Runs one client-to-server session over a single connection. connect() creates a
 * GuardedConnection for protocol 1 or an HttpConnection for protocol 2 and posts message 1, which
 * onMsgProc handles by resolving the host and connecting. When onStateChange reports success, a
 * security handshake and a plain handshake are sent. Requests go through sendRequest, postMessage
 * and onMsgProc, where they are encoded under lock with the current security builder; replies
 * return through recvBuffer into receiveCallback and the RequestManager. connectState and
 * securityState decide which callbacks act, and a handshake reply that arrives before security
 * finishes waits in pendingDownstream. Failures reach resetWithError, resetSession or onError,
 * which notify SessionCallbackDispatcher; connect results and operator matching also go to
 * ReportManager.
 */
package app.net.message;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.log.LogUtil2;
import app.netinfo.NetworkMonitor;
import app.netinfo.WifiUtils;
import app.net.connect.OperatorManager;
import app.net.connect.ServerEndpoint;
import app.net.connection.ConnectionApi;
import app.net.connection.ConnectionCallback;
import app.net.connection.GuardedConnection;
import app.net.connection.HttpConnection;
import app.net.connection.IpMapper;
import app.network.NetworkState;
import app.service2.WakeLockManager;
import app.timing.TimeRecorder;
import app.wns.packet.DeviceInfoCache;
import app.wns.packet.IpAddressValidator;
import app.wns.packet.TextUtil;
import app.wns.packet.WupTool;
import com.tencent.wnsnetsdk.base.os.info.ServiceProvider;
import com.tencent.wnsnetsdk.config.ConfigManager;
import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.data.protocol.HandShakeRequest;
import com.tencent.wnsnetsdk.data.protocol.OnDataSendListener;
import com.tencent.wnsnetsdk.data.protocol.Request;
import com.tencent.wnsnetsdk.data.protocol.RequestManager;
import com.tencent.wnsnetsdk.data.protocol.RequestManagerSink;
import com.tencent.wnsnetsdk.data.protocol.SecurityHandshakeRequest;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdHandShakeRsp;
import com.tencent.wnsnetsdk.monitor.MonitorHelper;
import com.tencent.wnsnetsdk.security.SecurityBuilder;
import com.tencent.wnsnetsdk.service.WnsGlobal;
import com.tencent.wnsnetsdk.session.ServerProfile;
import com.tencent.wnsnetsdk.session.WnsSocketExecption;
import net.taltarex.ConfigUtils;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import net.obdavel.security.cert.SecurityDataProcessor;
import net.obdavel.security.cert.SecurityStateListener;
import wns.core.WnsGlobal2;

import java.util.regex.PatternSyntaxException;

/**
 * Serves as the callback for the connection it creates, as the handler passed with every
 * postMessage call and as the listener given to its own SecurityBuilder, so connection events,
 * posted messages and security changes all act on this object's shared state fields.
 */
public class ServerSession implements ConnectionCallback, ResultListener, SecurityStateListener{

    /**
     * Only stored and returned through setPreferIpv6 and isPreferIpv6; nothing else in this class
     * reads it.
     */
    public boolean preferIpv6;
    /**
     * Stamped by sendRequest before the request is posted, so it moves forward even when posting
     * fails.
     */
    public long lastRequestTime;

    /**
     * Handles the reply to the plain handshake request built in sendHandshake; what it does
     * depends on connectState and securityState at the moment the reply arrives.
     */
    public class HandshakeListener implements OnDataSendListener {

        @Override
        public void onDataSendProgress(long requestId, boolean isUpload, byte[] bytes) {
        }

        @Override
        public void onDataSendFailedWithBizCode(long requestId, int keyId, int errCode, String errMsg, Bundle userData) {
            MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_HANDSHAKED);
            LogUtil2.debug("Session","No:" + getSessionNumber() + " Handshake onDataSendFailed.. when:mCurState:" + connectState);

            // Acts only while establishing; a failure that arrives after the session became
            // established or was reset is ignored. The paired security handshake request is
            // removed so it cannot finish against a session being reset, and error 2 is reported.
            if(connectState == 1){
                if(requestManager != null){
                    requestManager.removeSecurityHandshakeRequest();
                }

                resetWithError(2);
            }
        }

        @Override
        public void onDataSendSuccess(long requestId, int keyId, Object downstream, boolean hasAllData, Bundle userData) {
            MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_HANDSHAKED);
            LogUtil2.debug("Session","No:" + getSessionNumber() + " Handshake onDataSendSuccess.. when:mCurState:" + connectState + " mSecurityState:" + securityState);
            // Both handshakes are in flight on the same request manager, so their replies may come
            // in either order. With security already done (2) the reply is applied now; at 1 it is
            // parked for SecurityHandshakeListener to apply; at 0, after a reset, it is dropped.
            if(securityState == 2){
                handleHandshake((QmfDownstream)downstream);
            }else if(securityState == 1){
                // keep the response until the security handshake is done
                pendingDownstream = (QmfDownstream)downstream;
            }
        }
    }


    /**
     * Handles the reply to the security handshake request; on success it releases any parked
     * handshake reply, and on failure it cancels the plain handshake.
     */
    public class SecurityHandshakeListener implements OnDataSendListener {
        @Override
        public void onDataSendProgress(long requestId, boolean isUpload, byte[] bytes) {
        }

        @Override
        public void onDataSendFailedWithBizCode(long requestId, int keyId, int errCode, String errMsg, Bundle userData){
            MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_SECURITY_HANDSHAKED);
            LogUtil2.debug("Session","No:" + getSessionNumber() + " SecurityHandshake onDataSendFailed.. when:mSecurityState:" + securityState);

            // A failure matters only while security handshaking is under way; the plain handshake
            // request is dropped so its listener cannot act on a session that is failing with
            // error 2.
            if(securityState == 1){
                if(requestManager != null){
                    requestManager.removeHandshakeRequest();
                }

                resetWithError(2);
            }
        }

        @Override
        public void onDataSendSuccess(long requestId,int keyId, Object downstream, boolean hasAllData, Bundle userData) {
            MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_SECURITY_HANDSHAKED);
            LogUtil2.debug("Session","No:" + getSessionNumber() + " SecurityHandshake onDataSendSuccess.. mSecurityState:" + securityState);
            // handleHandshake runs before securityState becomes 2. If the plain handshake has not
            // replied yet, setting 2 here lets HandshakeListener apply that reply directly when it
            // comes.
            if(securityState == 1){
                if(pendingDownstream != null){
                    handleHandshake(pendingDownstream);
                }
                securityState = 2;
            }
        }
    }

    /**
     * Set from the handshake reply: true only when its cross_opr field equals 1.
     */
    public boolean crossOpr;

    /**
     * 0 means none. When non-zero it replaces the default codes used by closeSession (515) and by
     * onStateChanged (700); it is set through setCloseErrorCode or by onVersionChange when the
     * version is 2820.
     */
    public int closeErrorCode;

    /**
     * Supplied through setLastClientInfo; for server type 2 a handshake reporting a different
     * client IP than this IPv4 value is rejected.
     */
    public String lastClientIp;
    /**
     * First slash-separated segment of the clientinfo in the last handshake reply that had one.
     */
    public String clientIp;
    /**
     * Becomes true on handshake success and gates the overload reset in
     * requestManagerSink.onSessionError.
     */
    public volatile boolean canResetByOverload;

    /** moudule session information */
    public ConnectionApi connection = null;
    /**
     * Null until the first connect, which is how connect tells a first connection apart from a
     * later one.
     */
    public ServerProfile serverProfile = null;
    /**
     * Built only when a handshake reply redirects to an IP other than the current server's.
     */
    public ServerProfile redirectProfile = null;
    /**
     * Set by each connect, then cleared for server types 7, 8 and 9; sendHandshake may narrow it
     * further for one request.
     */
    public boolean allowRedirect = true;

    /**
     * Created in the constructor with requestManagerSink, which routes resends and session errors
     * back into this object.
     */
    public RequestManager requestManager = null;
    public ReceiveBuffer recvBuffer = null;
    /**
     * Channel id given to connect; passed into both handshake requests and stored in every report
     * record.
     */
    public long sessionId = 0;

    /**
     * Raised by read and connect timeouts and by message 3, and zeroed whenever receiveCallback
     * gets data or checkReadTimeout forces a reconnect.
     */
    public int readTimeoutCount = 0;
    /**
     * Set in onMsgProc just before connect is called, after any host resolution, so resolution
     * time goes to connectCost instead.
     */
    public long connectStartTime = 0;

    // 0: initializing, 1: establishing, 2: established
    public int connectState = 0;
    // 0: initializing, 1: security handshaking, 2: security handshake ok
    public volatile int securityState  = 2;
    /**
     * Holds a handshake reply that arrived while securityState was 1; cleared on each connect so a
     * reply from an earlier connection is not reused.
     */
    public QmfDownstream pendingDownstream = null;
    /**
     * Replaced on every connect under lock; encoding in onMsgProc and decoding in receiveCallback
     * read it under the same lock.
     */
    public SecurityDataProcessor securityBuilder = null;

    /**
     * Guards securityBuilder and the request manager calls that use it, so encode and decode never
     * run while the builder is being replaced.
     */
    public Object lock = new Object();

    /**
     * Taken from DraftLayoutRes.nextSessionNo() at construction and used in logs, in each request
     * and by the sink's getSessionNo.
     */
    public int sessionNo = 0;
    /**
     * Wall-clock time of the last handshake success or connect failure; getConnectDuration
     * measures from connectStartTime to it.
     */
    public long lastEventTime = 0;
    /**
     * Time spent turning the server address into an IP before connecting; read back by
     * getSetupCost.
     */
    public long connectCost = 0;

    /**
     * Volatile so readers see the latest value; it is only raised, through increaseBusyCount.
     */
    public volatile int busyCount;

    /**
     * constructor
     */
    public ServerSession()
    {
        // The connection is created later, in connect, once a profile tells which protocol to use.
        connection = null;
        serverProfile = null;
        readTimeoutCount = 0;
        sessionNo = DraftLayoutRes.nextSessionNo();
        // Java runs instance field initializers, including requestManagerSink and receiveCallback,
        // before this constructor body, so both are already non-null when handed to RequestManager
        // and ReceiveBuffer here.
        requestManager = new RequestManager(requestManagerSink);

        // The buffer passes parsed data to receiveCallback; 64 * 1024 = 65536 is given as its size
        // argument.
        recvBuffer = new ReceiveBuffer(receiveCallback, 64 * 1024);
        connectState = 0;
    }

    public long getLastRequestTime(){
        return this.lastRequestTime;
    }


    /**
     * get connect duration
     *
     * @return connect duration
     */
    public long getConnectDuration()
    {
        // Both stamps are wall-clock milliseconds, e.g. a start of 1000 and a handshake success at
        // 1450 give 450. Before either has been set the result can be 0 or refer to an earlier
        // connection.
        return lastEventTime - this.connectStartTime;
    }

    public ServerProfile getRedirectProfile()
    {
        return redirectProfile;
    }

    /**
     * get busy count
     *
     * @return busy count
     */
    public int getBusyCount()
    {
        return busyCount;
    }

    /**
     * get server profile
     *
     * @return server profile
     */
    public ServerProfile getServerProfile()
    {
        return serverProfile;
    }

    /**
     * get session number
     *
     * @return session no
     */
    public int getSessionNumber()
    {
       return sessionNo;
    }


    /**
     * handles a socket error
     *
     * @param socketStatus socket status
     * @return true
     */
    @Override
    public boolean onError(int socketStatus)
    {
        LogUtil2.error("Session", String.format("[Session No:%d] ", sessionNo) + "onError socketStatus " +socketStatus);
        // A socket error during security handshaking drops that pending request first so it cannot
        // complete later on a failed connection.
        if(this.securityState == 1){
            if(requestManager != null){
                requestManager.removeSecurityHandshakeRequest();
            }
        }

        switch(connectState)
        {
        // While establishing, the plain handshake is dropped as well and the failure goes out as a
        // connect failure: status 526 becomes error 3, any other status error 2.
        case 1:
            // connect or handshake failed
            requestManager.removeHandshakeRequest();
            if(socketStatus == 526){
                resetWithError(3);
            }else{
                resetWithError(2);
            }
            break;
        // An established session drops back to 0 and calls remainRequest(0) on its queued requests
        // before the dispatcher gets the raw socket status.
        case 2:{
            // disconnect, reset WorkThread
            connectState = 0;
            requestManager.remainRequest(0);
            SessionCallbackDispatcher.getInstance().onSocketError(this, socketStatus);
          }
          break;
        // State 0 means nothing is in progress, so the error is only logged.
        default:
            LogUtil2.error("Session", String.format("[Session No:%d] ", sessionNo) + "onError wrong state = " + connectState);
            break;
        }

        return true;
    }

    public int getWeight(){
        return requestManager.getWeight();
    }

    public void increaseBusyCount(){
        this.busyCount = this.busyCount + 1;
    }

    public boolean isConnected(){
        return this.connectState == 2;
    }
    public boolean isCrossOpr(){
        return this.crossOpr;
    }
    public boolean isPreferIpv6() {
        return this.preferIpv6;
    }

    public void setPreferIpv6(boolean preferIpv6) {
        this.preferIpv6 = preferIpv6;
    }

    /**
     * Drops both handshakes, times out every remaining request with the caller's code, then stops
     * and releases the connection. Unlike closeSession it ignores closeErrorCode. With connection
     * null, later postMessage calls return 800.
     */
    public void forceClose(int errCode){
        if(requestManager != null){
            requestManager.removeSecurityHandshakeRequest();
            requestManager.removeHandshakeRequest();
            requestManager.forceAllTimeout(errCode, "close session");
        }

        if(connection != null) {
            connection.stop();
            connection = null;
        }
    }

    public void closeSession(){
        if(requestManager != null){
            requestManager.removeSecurityHandshakeRequest();
            requestManager.removeHandshakeRequest();
            // A stored close code, such as 2820 from onVersionChange, wins over the default 515.
            if(this.closeErrorCode != 0){
                requestManager.forceAllTimeout(this.closeErrorCode, "close session");
            }else{
                requestManager.forceAllTimeout(515, "close session");
            }
        }

        if(connection != null) {
            connection.stop();
            connection = null;
        }
    }


    /**
     * Asynchronous: message 4 makes onMsgProc call connection.disconnect() later, and the
     * postMessage result is not checked.
     */
    public void requestDisconnect(){
        postMessage(4, null, 0);
    }

    /**
     * Times out all requests with 622 but leaves the connection and both state fields as they are.
     */
    public void forceAllRequestsTimeout(){
        if(requestManager != null){
            requestManager.removeSecurityHandshakeRequest();
            requestManager.removeHandshakeRequest();
            requestManager.forceAllTimeout(622, "forceAllTimeout");
        }
    }


    public String getClientInfo() {
        return clientIp;
    }

    public void setLastClientInfo(String _clientIp){
        this.lastClientIp = _clientIp;
    }

    /**
     * Returns the text before the first slash, e.g. A/B/3 gives A, and text without a slash comes
     * back whole. Null or empty gives "". Java's split of "/" alone yields an empty array, so that
     * gives "" too, and a leading slash gives an empty first segment.
     */
    public final String extractClientIp(String _clientInfo){

        String clientIp  = "";

        if(_clientInfo == null || _clientInfo.length() < 1){
            return clientIp;
        }

        String[] clientSplitInfo = null;
        try{
            clientSplitInfo = _clientInfo.split("/");
        }catch(PatternSyntaxException e){
            return clientIp;
        }

        if (clientSplitInfo != null && clientSplitInfo.length >= 1) {
            clientIp = clientSplitInfo[0];
        }

        return clientIp;
    }

    /**
     * Nothing is reported on Wi-Fi. The server-reported netType is mapped to an operator code (3,
     * 5 and 8 only, anything else 0) and compared with codes for the SIM provider and the current
     * network provider.
     */
    public final void reportNetMatch(int netType){
        if(NetworkMonitor.isWifi()){
            return ;
        }
        byte uprinciple = 0;
        if(netType == 3) {
            uprinciple =Operator.CMCT.operatorCode();
        }else if(netType == 5){
            uprinciple = Operator.Unicom.operatorCode();
        }else if(netType == 8){
            uprinciple = Operator.CMCC.operatorCode();
        }else{
            uprinciple = 0;
        }


        // The three comparisons below set bit 2 when uprinciple differs from the SIM code, bit 1
        // when it differs from the network code, and bit 0 when SIM and network differ. Equal
        // uprinciple and SIM codes with a different network code give 0b011 = 3; all three equal
        // give 0.
        int phoneCode = providerToCode(NetworkMonitor.getSimProvider());
        int crossCode =providerToCode(NetworkMonitor.getNetworkProvider(true));

        //0x7 = 111b(cross_opr_flag[1] + uprinciple_flag[1] + phone_opr_flag[1]);
        int flag = ((uprinciple == phoneCode ?0x00 :0x01) << 2)|      // uprinciple_flag:
                    ((uprinciple == crossCode?0x00: 0x01) << 1) |      // cross_opr_flag
                    ((phoneCode == crossCode?0x00:0x01)<<0);           //phone_cross_opr_flag

        String uinfo = NetworkMonitor.getNetworkDetail();

        // The record carries the flag, a uprinciple|type name|detail string and this session's id.
        StatisticRecord record = ReportManager.getInstance().createRecord();
        record.setValue(10, "wns.internal.netmatchinfo");
        record.setValue(11, flag);
        record.setValue(17, uprinciple + "|" + NetworkMonitor.getNetworkTypeName() + "|" + uinfo);
        record.setValue(9, sessionId);

        ReportManager.getInstance().report(record);
    }

    /**
     * Applies a handshake reply. Apart from a null downstream, which returns false with no state
     * change, every path ends in onHandshakeSuccess or resetWithError(2).
     */
    public final boolean handleHandshake(QmfDownstream downstream)
    {
        if(downstream == null){
           return false;
        }
        byte[] rspbuff = downstream.BusiBuff;
        // An empty business body counts as a handshake with no client info and no redirect.
        if(rspbuff == null || rspbuff.length == 0)
        {
            onHandshakeSuccess(0);
            return true;
        }

        // A body that cannot be decoded fails the handshake with error 2.
        WnsCmdHandShakeRsp rsp = WupTool.decode(WnsCmdHandShakeRsp.class, rspbuff);
        if(rsp == null){
            resetWithError(2);
            return false;
        }

        String clientInfoTmp = extractClientIp(rsp.clientinfo);
        // Only server type 2 checks the client address. A known IPv4 last client IP that differs
        // from the new one rejects the session with error 2; with no last IP, or a non-IPv4 one,
        // the check passes.
        if(serverProfile.getServerType() == 2 && !TextUtils.isEmpty(clientInfoTmp)){
            boolean ignoreBuildRedirectSess = !TextUtils.isEmpty(lastClientIp) &&
                    IpAddressValidator.isIpv4(lastClientIp) &&
                    !clientInfoTmp.equals(lastClientIp);
            if(ignoreBuildRedirectSess){
                LogUtil2.warn("Session","Ignore build redirect_ip session, as redirect_ip's clientip(" + clientInfoTmp + ") != last clientip:" + lastClientIp);
                resetWithError(2);
                return false;
            }
        }

        // clientIp and operator data change only when clientinfo is non-empty, so an empty value
        // leaves the earlier clientIp in place.
        if(rsp.clientinfo != null && rsp.clientinfo.length() >= 1){
            clientIp = clientInfoTmp;
            recordClientInfo(rsp.clientinfo);
        }

        crossOpr = rsp.cross_opr == 1;
        LogUtil2.info("Session", String.format("[Session No:%d] ", sessionNo) +
                                    String.format("[S:%d] ", downstream.Seq) + "HandShake success " +
                                    "[clientinfo = " + rsp.clientinfo + ",uprinciple = " +
                                    (int) rsp.uprinciple + ",cross_opr = " + (int) rsp.cross_opr + "]");

        // Only the first redirect entry is used, and the list is cleared. If it names the server
        // already in use the session proceeds with 0. Otherwise redirectProfile takes the new ip
        // and port with the current proxy and protocol and server type 2, and redirect type 1 is
        // passed to the dispatcher.
        if(rsp.redirect.size() > 0){
            ServerEndpoint endPoint = OperatorManager.createEndpoint(rsp.redirect.get(0), 0);
            rsp.redirect.clear();
            if(serverProfile.getServerIP().equals(endPoint.ip)){
                onHandshakeSuccess(0);
            }else{
                LogUtil2.warn("Session", "HandShake need redirect ip = " + endPoint.ip + ", port = " + endPoint.port);
                redirectProfile = new ServerProfile(endPoint.ip, endPoint.port,
                             serverProfile.getProxyIP(),serverProfile.getPorxyPort(),
                             serverProfile.getProtocol(),2);
                onHandshakeSuccess(1);
            }
        }else{
            onHandshakeSuccess(0);
        }
        return true;


    }
    /**
     * marks the session established after a successful handshake
     */
    public void onHandshakeSuccess(int redirectType)
    {
        // Stamps lastEventTime for getConnectDuration, marks the session established and allows
        // overload resets; securityState is left to the security listener.
        lastEventTime = System.currentTimeMillis();
        connectState = 2;
        canResetByOverload = true;

        SessionCallbackDispatcher.getInstance().onSessionEstablished(this, redirectType);
    }

    // send handshake request firstly
    public final boolean sendHandshake()
    {
        LogUtil2.debug("Session",String.format("[Session No:%d] ", sessionNo) + "sendHandShake");
        // A local copy, so turning redirect off for an IPv6-only stack affects this handshake only
        // and not the field that later connects start from.
        boolean allowRedirect = this.allowRedirect;

        // Read from configuration under HandshakeTimeout and applied to the plain handshake below.
        int timeoutInMillis = ConfigUtils.getInt("HandshakeTimeout", 1, 60*60*1000, 30*1000);
        // Stays Unknown unless the device is on mobile, where the provider name picks the code, or
        // on Wi-Fi, which uses the WIFI code; the value travels in the handshake request.
        byte netType = Operator.Unknown.operatorCode();
        if (NetworkMonitor.isMobile()){
            netType = Operator.getProviderCode(NetworkMonitor.getMobileInfo().getProvider().getName());
        }else if (NetworkMonitor.isWifi()) {
            netType = Operator.WIFI.operatorCode();
        }


        // Kept as a long from configuration and cast to int when set on the request.
        long securityHandshakeTimeout = ConfigUtils.getLong("SecurityHandshakeTimeout", 0L, 2*60*1000L, 30*1000L);
        Request securityHandshakeRequest = new SecurityHandshakeRequest(this.sessionId, new SecurityHandshakeListener());
        securityHandshakeRequest.setReqeustTimeOut((int)securityHandshakeTimeout);
        securityHandshakeRequest.setPriority((byte)1);

        // Per the log text, stack type 2 is the IPv6-only case, for which redirect is not offered.
        if(NetworkState.getIpStack() == 2){
            LogUtil2.debug("Session",  "not support for ipv6-only stack redirect");
            allowRedirect = false;
        }

        // Carries the session id, the redirect choice, this session's server type and netType,
        // with a new listener per handshake.
        Request handshakeRequest = new HandShakeRequest(this.sessionId,
                                                        allowRedirect,
                                                        new HandshakeListener(),
                                                        (byte)(this.serverProfile.getServerType()),
                                                        netType,
                                                        (byte)0);

        LogUtil2.debug("Session", "handshake timeout:" + timeoutInMillis);
        handshakeRequest.setReqeustTimeOut(timeoutInMillis);
        handshakeRequest.setPriority((byte)1);

        if(requestManager != null)
            requestManager.setSessionId(0);

        // The security handshake is queued before the plain one, both with priority 1; their
        // replies can still arrive in either order, which the two listeners handle.
        sendRequest(securityHandshakeRequest);
        sendRequest(handshakeRequest);
        return true;
    }

    /**
     * connection callback, OnConnectionStateChange
     */
    @Override
    public boolean onStateChange(boolean succ, int socketStatus)
    {
        MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_CONNECTED);
        // Both outcomes are reported through reportConnectResult first; success then starts the
        // handshakes, while failure zeroes both states and reports error 1.
        if(succ) {
            reportConnectResult(socketStatus);
            sendHandshake();
        }
        else {
            reportConnectResult(socketStatus);
            resetWithError(1);
        }
        return true;
    }

    /**
     * connection callback, OnTimeOut
     */
    @Override
    public boolean onReceive(int seq, int error)
    {
        LogUtil2.debug("Session",String.format("[Session No:%d] ", sessionNo) + "OnTimeOut seqNo = " + seq + ",reason = " + error);
        // 514 tears the session down at once: state 0, disconnect posted and the socket error
        // reported. 527 and 515 each count one read timeout and may force a reconnect in
        // checkReadTimeout. 530, sent by receiveCallback.checkCode, only records the sequence
        // number. Other codes are ignored.
        if(error == 514)
        {
            // send time out
            connectState = 0;
            requestDisconnect();
            SessionCallbackDispatcher.getInstance().onSocketError(this, 514);
        }
        else if(error == 527 || error == 515)
        {
            // read and connect time out
            requestManager.notifyReadTimeout(seq);
            readTimeoutCount ++;
            checkReadTimeout();
        }
        else if(error == 530){
            requestManager.addReadTimeout(seq);
        }
        return true;
    }


    /**
     * connection callback, OnData
     */
    @Override
    public boolean onData(byte[] buffer)
    {
        // Without a receive buffer the data is dropped and true is returned.
        if(recvBuffer != null){
            boolean ret = false;
            int token = -1;
            try{
                // A wake lock is taken only when WnsGlobal.f() returns false; otherwise token
                // stays -1. The finally block calls release with the token either way, so a lock
                // taken here is released even when append throws.
                if(WnsGlobal.f() == false){
                    long wakeLockTimeoutInMillis = ConfigUtils.getLong("WakeLockOnRecvLife",  0L, 60*60*1000L, 1000L);
                    token = WakeLockManager.getInstance().acquireWithTimeout(WnsGlobal2.requireContext(),wakeLockTimeoutInMillis);
                }
                recvBuffer.append(buffer);
                ret = true;
            }catch(WnsSocketExecption e){
                LogUtil2.error("Session", String.format("[Session No:%d] ", sessionNo) + "OnRecv", e);
                requestDisconnect();
                onError(e.errCode);
            }catch(Exception e){
                LogUtil2.error("Session", String.format("[Session No:%d] ", sessionNo) + "OnRecv", e);
            }finally {
                WakeLockManager.getInstance().release(token);
            }

            return ret;
        }
        return  true;
    }

    /**
     * connection callback, OnSendDone
     */
    @Override
    public boolean onSendDone(int seq)
    {
        // The request manager closes out one send; because isAllSendDone is true in state 0, a
        // send finishing after a reset also triggers onAllSendDone.
        boolean succ = requestManager.onSendEnd(seq);
        if(isAllSendDone()){
            SessionCallbackDispatcher.getInstance().onAllSendDone();
        }
        return succ;
    }

    /**
     * connection callback, OnStatus
     */
    @Override
    public boolean onStatus(int seq)
    {
        // Marks the start of sending for the request with this sequence number and returns the
        // request manager's answer.
        return requestManager.onSendBegin(seq);
    }

    /**
     * connection callback, OnConnect
     */
    @Override
    public boolean onConnect()
    {
        // Names the calling thread after the protocol so the two connection kinds can be told
        // apart; other protocols keep the existing name.
        if(serverProfile != null && serverProfile.getProtocol() == 1)
        {
            Thread.currentThread().setName("TcpSession");
        }
        else if(serverProfile != null && serverProfile.getProtocol() == 2)
        {
            Thread.currentThread().setName("HttpSession");
        }

        return true;
    }

    /**
     * connection callback, OnDisconnect
     */
    @Override
    public boolean onClose()
    {
        LogUtil2.info("Session", String.format("[Session No:%d] ", sessionNo) + "OnDisconnect");
        // The buffer is reset so partial data from the closed socket is not joined to data from a
        // new one. Both handshakes are dropped and remaining requests go through remainRequest(0);
        // connectState is not changed here.
        recvBuffer.reset();
        if(requestManager != null){
            requestManager.removeSecurityHandshakeRequest();
            requestManager.removeHandshakeRequest();

            requestManager.remainRequest(0);
        }

        return true;
    }

    /**
     * Only message 2 carries a Request, so only sends are recorded with TimeRecorder.
     */
    public final void reportRequestCall(int uMsgID, Object object){
        if(uMsgID != 2 || object == null){
            return;
        }
        Request request = (Request)object;
        TimeRecorder.getInstance().recordNodeEvent(request.getSeqNo(), request.getCommand(), "req_call_native_api");
    }

    /**
     * Returns 0 when the connection accepted the message, 800 when there is no connection or
     * PostMessage throws a NullPointerException, and 801 when PostMessage returns false, which the
     * log treats as a full queue. sendRequest turns these codes into request errors.
     */
    public final int postMessage(int uMsgID, Object object, int timeOut)
    {
        if(connection == null){
            LogUtil2.error("Session",String.format("[Session No:%d] ", sessionNo) + "postMessage " + uMsgID + " mConn == null!!!!");
            return 800;
        }

        boolean succ = true;
        try{
            succ = connection.PostMessage(uMsgID, object, timeOut, this);
        }catch(NullPointerException e){
            return 800;
        }

        if(succ){
            reportRequestCall(uMsgID, object);
            return 0;
        }else{
            LogUtil2.error("Session",String.format("[Session No:%d] ", sessionNo) + "mMessage must be full!!!!uMsg = " + uMsgID);
            return 801;
        }
    }

    /**
     * With the TimeoutRetryThreshold value at 5, the fifth counted timeout posts a disconnect,
     * calls remainRequest(0), zeroes the counter and reports 515. Data arriving earlier zeroes the
     * counter through receiveCallback.
     */
    public final void checkReadTimeout(){
        int timeOutRetry = ConfigUtils.getInt("TimeoutRetryThreshold", 1, 100, 5);
        if(readTimeoutCount >= timeOutRetry)
        {
            LogUtil2.error("Session", String.format("[Session No:%d] ", sessionNo) + "checkIsReadTimeOutTooMany mReadTimeoutCount = " + readTimeoutCount + ",force reconnect");
            requestDisconnect();
            requestManager.remainRequest(0);
            readTimeoutCount = 0;
            SessionCallbackDispatcher.getInstance().onSocketError(this, 515);
        }
    }

    /**
     * Returns 1, 2 or 3 for the three named providers and 0 for null or any other; reportNetMatch
     * compares these with operator codes.
     */
    public final int providerToCode(ServiceProvider provider) {
        //0:未知,1:移动,2:联通,3:电信
        if(provider == null) {
            return 0 ;
        }else if(provider == ServiceProvider.CHINA_MOBILE) {
            return 1;
        }else if(provider == ServiceProvider.CHINA_UNICOM) {
            return 2;
        }else if(provider == ServiceProvider.CHINA_TELECOM) {
            return 3;
        }else {
            return 0;
        }
    }

    /**
     * Reads clientinfo as first/.../last: the first segment becomes ReportManager's client IP and
     * the NetworkState IP prefix, and the last is parsed as the network type for OperatorManager
     * and reportNetMatch. A/B/3 records A and type 3. A single segment is both first and last, so
     * it is recorded, then fails to parse and the method returns.
     */
    public final void recordClientInfo(String _clientInfo) {
        //"0:未知,1:移动,2:联通,3:电信";
        OperatorManager operatorManager = ConfigManager.i().d();
        // Without an operator manager nothing is recorded, not even the client IP.
        if(operatorManager == null) {
            return ;
        }

        String[] clientSplitInfo = null;
        try{
            clientSplitInfo = _clientInfo.split("/");
        }catch(PatternSyntaxException e){
            return;
        }

        if (clientSplitInfo != null && clientSplitInfo.length >= 1) {
            if(this.serverProfile != null){
                // When the server address maps to an IPv6 IP, no client info is recorded.
                String realIp = IpMapper.getInstance().getMappedIp(this.serverProfile.getServerIP());
                if(IpAddressValidator.isIpv6(realIp)){
                    LogUtil2.warn("Session", "not support record ipv6 clientinfo:" + _clientInfo);
                    return ;
                }
            }

            int netType = 0;

            for(int i= 0;  i<clientSplitInfo.length;++i) {
                if(i == 0){
                    ReportManager.getInstance().setClientIp(clientSplitInfo[i]);
                    NetworkState.setIpPrefix(clientSplitInfo[i]);
                }

                if(i == clientSplitInfo.length -1) {
                    try {
                        // A non-numeric last segment stops here, after the first segment has
                        // already been applied, so operator data and the report are skipped.
                        netType = Integer.parseInt(clientSplitInfo[i]);
                    }catch(NumberFormatException e) {
                        return;
                    }
                }
            }


            //更新运营商信息
            operatorManager.updateNetworkType(netType);
            //上报运营商信息
            reportNetMatch(netType);
        }
    }


    /**
     * Nothing is reported while the network is unavailable, and failed connects over protocol 2
     * (HttpConnection) are not reported.
     */
    public final void reportConnectResult(int errorCode)
    {
        if(!NetworkMonitor.isNetworkAvailable()){
            return ;
        }

        if((this.serverProfile != null) &&
           (this.serverProfile.getProtocol() == 2) &&
           (errorCode != 0)) {
            return ;
        }

        String signalStrength = null;
        if(NetworkMonitor.isMobile())
        {
            signalStrength = "signalStrength = " + NetworkMonitor.getMobileSignalStrength();
        }
        else
        {
            signalStrength = "signalStrength = " + WifiUtils.getSignalLevel();
        }

        String hostInfo = "connect result:[" + this.serverProfile + ", " + signalStrength;
        long connectTime = System.currentTimeMillis();
        long connectTimeCost = connectTime - connectStartTime;
        // On success the reported code comes from the server type: types 1 to 6 map to 541 to 546
        // and type 8 to 572, so type 3 reports 543; any other type reports 0.
        if(errorCode == 0)
        {
            int reportErrCode = 0;
            switch(this.serverProfile.getServerType())
            {
            case 1:
                reportErrCode = 541;
                break;
            case 2:
                reportErrCode = 542;
                break;
            case 3:
                reportErrCode = 543;
                break;
            case 4:
                reportErrCode = 544;
                break;
            case 5:
                reportErrCode = 545;
                break;
            case 6:
                reportErrCode = 546;
                break;
            case 8:
                reportErrCode = 572;
                break;
            }

            LogUtil2.info("Session",String.format("[Session No:%d] ", sessionNo) + hostInfo + ",timecost = " + connectTimeCost + "ms,errorCode = " + reportErrCode + "]");
            errorCode = reportErrCode;
        }
        else
        {
            // On failure the raw code is replaced by 564, 565 or 566 for the Foreground,
            // Background and PowerSaving states; any other state keeps the raw code.
            WnsGlobal.RuntimeState runtimeState = WnsGlobal.c();
            if(runtimeState == WnsGlobal.RuntimeState.Foreground)
                errorCode = 564;
            else if(runtimeState == WnsGlobal.RuntimeState.Background)
                errorCode = 565;
            else if(runtimeState == WnsGlobal.RuntimeState.PowerSaving)
                errorCode = 566;

            LogUtil2.warn("Session",String.format("[Session No:%d] ", sessionNo) + hostInfo + ",timecost = " + connectTimeCost + "ms,errorCode = " + errorCode + "]");
        }

        // The connection may already be null, for example after forceClose; the record then gets
        // "" and 0.
        String serverIP = connection != null ? connection.getServerIP() : "";
        int serverPort = connection != null ? connection.getServerPort() : 0;

        // long session build record
        StatisticRecord record = ReportManager.getInstance().createRecord();
        record.setValue(10, "wns.internal.connect");
        record.setValue(15, serverIP);
        record.setValue(16, serverPort);
        record.setValue(9, sessionId);
        record.setValue(12, connectTimeCost);
        record.setValue(11, errorCode);
        record.setValue(17, hostInfo);

        ReportManager.getInstance().report(record);

        // A second record with the same fields is sent under another name whenever
        // DraftLayoutRes.isFirstConnect() is true.
        if(DraftLayoutRes.isFirstConnect()){
            record = ReportManager.getInstance().createRecord();
            record.setValue(10, "wns.internal.connect.first");
            record.setValue(15, serverIP);
            record.setValue(16, serverPort);
            record.setValue(9, sessionId);
            record.setValue(12, connectTimeCost);
            record.setValue(11, errorCode);
            record.setValue(17, hostInfo);

            ReportManager.getInstance().report(record);
        }

        return ;
    }

    public long getSetupCost(){
        return this.connectCost;
    }

    /**
     * Every change is forwarded, but only 2820 is kept as the close code for closeSession and
     * onStateChanged.
     */
    @Override
    public void onVersionChange(int timeout, int runningMaxVersion){

           if(runningMaxVersion == 2820){
               this.closeErrorCode = runningMaxVersion;
           }

           SessionCallbackDispatcher.getInstance().onVersionChange(timeout,runningMaxVersion);
    }



    /**
     * Zeroes both states and reports the code; pending requests are left alone, so callers remove
     * handshake requests themselves beforehand. Callers pass 1 for connect or resolve failures, 2
     * for handshake failures and 3 for socket status 526.
     */
    public void resetWithError(int socketErrorcode){
        lastEventTime = System.currentTimeMillis();
        connectState = 0;
        securityState = 0;
        SessionCallbackDispatcher.getInstance().onConnectFailed(this, socketErrorcode);
    }

    /**
     * Runs as message 5; the background flag is set only when requests are queued.
     */
    public final void markEnterBackground(){
        if(requestManager == null){
            return;
        }

        if(requestManager.isEmpty()){
            return ;
        }

        requestManager.markEnterBackgroundFlag();
    }

    /**
     * With nothing queued it returns true without posting; otherwise message 5 is posted and true
     * means only that it was accepted.
     */
    public boolean requestStop(){
        if(requestManager.isEmpty()){
            return true;
        }
        return postMessage(5,null,0) == 0;
    }

    /**
     * Message 3 makes onMsgProc check request timeouts and may force a reconnect; an empty queue
     * skips it and returns true.
     */
    public boolean requestClose(){
        if(requestManager.isEmpty()){
            return true;
        }
        return postMessage(3,null,0) == 0;
    }


    /**
     * State 0 is idle, state 1 never is, and state 2 is idle only while the request manager's
     * weight is 0.
     */
    public boolean isIdle() {
        switch (connectState) {
            case 1:
                break;
            case 2:
                if(requestManager.getWeight() == 0){
                    return true;
                }
                break;
            default:
                return true;
        }
        return false;
    }

    public boolean isRequestQueueEmpty() {
       return requestManager.isEmpty();
    }

    /**
     * Same shape as isIdle: 0 counts as all sent, 1 never does, and 2 defers to the request
     * manager.
     */
    public boolean isAllSendDone() {
        switch (connectState) {
            case 1:
                break;
            case 2:
                if(requestManager.isAllSendDone()){
                    return true;
                }
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * Returns false only for a null profile or protocol 0; otherwise it switches to establishing
     * and returns true even when the connection failed to start.
     */
    public boolean connect(long channelId, ServerProfile profile, boolean redirect)
    {
        if(profile == null || profile.getProtocol() == 0)
        {
            return false;
        }

        this.sessionId = channelId;
        this.allowRedirect = redirect;
        this.readTimeoutCount = 0;
        // The first connect creates the connection for the profile's protocol; a start that fails
        // or throws is reported as socket error 562, and setup still continues.
        if(this.serverProfile == null){
            if(profile.getProtocol() == 1){
                connection = new GuardedConnection(this);
            }else if(profile.getProtocol() == 2){
                connection = new HttpConnection(this);
            }

            this.serverProfile = profile;
            boolean startResult = false;
            try {
                startResult = connection.start();
            }catch (Throwable e){
                LogUtil2.error("Session","connection start failed",e);
            }
            if(startResult == false){
                SessionCallbackDispatcher.getInstance().onSocketError(this, 562);
            }

        }else if(this.serverProfile.getProtocol() != profile.getProtocol()){
            // A protocol change stops the old connection and starts a new one; here the start
            // result is not checked.
            if(connection != null) {
                connection.stop();
            }

            if(profile.getProtocol() == 1){
                this.connection = new GuardedConnection(this);
            }else if(profile.getProtocol() == 2){
                this.connection = new HttpConnection(this);
            }

            this.serverProfile = profile;
            try {
                if(connection != null) {
                    connection.start();
                }
            }catch (Throwable e){
                LogUtil2.error("Session","connection start failed",e);
            }
        }

        // When the protocol is unchanged, the existing connection is reused and only the profile
        // is replaced.
        this.serverProfile = profile;
        // Server types 7, 8 and 9 never allow redirect, whatever the caller passed.
        if(profile.getServerType() == 7
            || this.serverProfile.getServerType() == 8
            || this.serverProfile.getServerType() == 9){
           this.allowRedirect = false;
        }

        // Both states are set before message 1 is posted, so connection callbacks see an
        // establishing session with security under way.
        connectState = 1;
        securityState = 1;
        pendingDownstream = null;

        postMessage(1, null, 0);

        // A fresh SecurityBuilder per connect takes the device info bytes, this session as its
        // state listener and a flag that is true for server type 7.
        synchronized (lock){
            this.securityBuilder = new SecurityBuilder(DeviceInfoCache.getInfoBytes(), this, (profile.getServerType() == 7));
        }

        return true;
    }

    /**
     * Only stores the code; it takes effect when closeSession runs or the security state reaches
     * its end.
     */
    public void setCloseErrorCode(int _closeErrorCode){
        LogUtil2.warn("Session", "[Session No:" + sessionNo + "] should be closed later when closeErrorCode:" + _closeErrorCode);
        this.closeErrorCode =  _closeErrorCode;
    }

    /**
     * Runs each posted message: 1 connects, 2 encodes and sends one request, 3 checks request
     * timeouts, 4 disconnects and 5 marks background work.
     */
    @Override
    public void onMsgProc(int uMsgID, Object object, int seqNo){
        switch(uMsgID){
            case 1 : {
                    // connect to first address
                    if(this.serverProfile != null){

                        long uTimeB = System.currentTimeMillis();
                        String finalIp = "";
                        // An address that is not IPv4 goes through IpMapper.resolveHost, and a
                        // null result fails with error 1. Time spent up to this point becomes
                        // connectCost, and connectStartTime begins after it, so a 40 ms lookup is
                        // not part of the connect time.
                        if(TextUtil.isIpv4(this.serverProfile.getServerIP()) == false){
                                finalIp = IpMapper.getInstance().resolveHost(this.serverProfile.getServerIP());
                                if(finalIp == null){
                                    resetWithError(1);
                                    return ;
                                }
                        }else{
                            finalIp = this.serverProfile.getServerIP();
                        }

                        LogUtil2.info("Session",String.format("[Session No:%d] ", sessionNo) + "connect " + this.serverProfile);

                        long uTimeE = System.currentTimeMillis();
                        connectStartTime = uTimeE;
                        connectCost = connectStartTime - uTimeB;

                        // Read from configuration under ConnectTimeout and passed to connect along
                        // with the server and proxy addresses.
                        int noTrafficTimeOut = ConfigUtils.getInt("ConnectTimeout",  1, 60*60*1000, 20*1000);

                        if(this.connection != null) {
                            MonitorHelper.f().c(MonitorHelper.MonitorEvent.NET_SERVICE_SESSION_CONNECT_START);
                            this.connection.setSessionType(this.serverProfile.getServerType());
                            this.connection.connect(finalIp, this.serverProfile.getServerPort(),  this.serverProfile.getProxyIP(), this.serverProfile.getPorxyPort(), noTrafficTimeOut, 0);
                        }
                    }else{
                        LogUtil2.error("Session",String.format("[Session No:%d] ", sessionNo) + "OnMsgProc mServerProfile == null!!!");
                        resetWithError(1);
                    }
                }
                break;
            case 2:{
                    // A request is sent only if it is still pending; removePendingRequest
                    // returning null means it was cancelled, and nothing is sent.
                    Request request = (Request)object;
                    if(request == null){
                        break;
                    }

                    // request is done
                    if(requestManager != null && requestManager.removePendingRequest(request) == null){
                        // cancel
                        break;
                    }

                    // Sessions over protocol 2 turn off session id support in the request manager
                    // before encoding.
                    if(this.serverProfile != null && this.serverProfile.getProtocol() == 2){
                        requestManager.setSessionIdSupported(false);
                    }
                    byte[] writeBuff = null;
                    // Encoding uses securityBuilder under lock so it cannot overlap with connect
                    // replacing the builder or with decoding in receiveCallback.
                    synchronized (lock){
                        writeBuff = this.requestManager.handleRequest(request, securityBuilder);
                    }

                    // A failed encode reports the request's own encode error code, or 526 when
                    // that code is 0, and nothing is sent.
                    if(writeBuff == null){
                        int encodeErrorCode = (request.getEncodeErrorCode() != 0 )?
                                               request.getEncodeErrorCode() :
                                               526;
                        request.notifyError(encodeErrorCode,"wns package error");
                        break;
                    }


                    // The request is stamped with the connection's server, session type, protocol
                    // and queue time before the data is handed over.
                    request.setServerIP(connection.getServerIP());
                    request.setServerPort(connection.getServerPort());
                    request.setServerType(connection.getSessionType());
                    request.setPushQueueTime(SystemClock.elapsedRealtime());
                    request.setProtocol(connection.getConnectionType());



                    this.connection.SendData(writeBuff,
                                             request.getSeqNo(),
                                             request.getSendTimeout(),
                                             request.getRecvTimeout());
                }
                break;

          // The number of requests found timed out is added to readTimeoutCount, so, for instance,
          // 3 at once with a count of 2 reaches 5 and can trigger a reconnect.
          case 3:
                readTimeoutCount += this.requestManager.checkRequestsTimeout();
                checkReadTimeout();
                break;
          // Runs requestDisconnect's request on the handler side; with no connection there is
          // nothing to do.
          case 4:
                if(this.connection != null) {
                   this.connection.disconnect();
                }
                break;
          case 5:{
                markEnterBackground();
            }
            break;
          default:
            LogUtil2.error("Session",String.format("[Session No:%d] ", sessionNo) + "OnMsgProc unknow uMsgID = " + uMsgID);
          }
    }

    /**
     * The request is added to pending before posting so onMsgProc case 2 can find it. Failures
     * notify the request: 801 and 800 keep their codes and anything else becomes 520.
     */
    public boolean sendRequest(Request request){
        if(request == null){
            LogUtil2.error("Session",String.format("[Session No:%d] ", sessionNo) + "handleRequest request == null");
            return false;
        }

        LogUtil2.debug("Session",String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", request.getSeqNo()) + String.format("[C:%s] ", request.getCommand()) + "handleRequest");

        lastRequestTime = System.currentTimeMillis();
        requestManager.addPendingRequest(request);

        request.setSessionNo(sessionNo);

        int result = postMessage(2, request, 0);
        if(result != 0){
            if(result == 801){
                request.notifyError(result,"wns queue message too much, just make message less");
            }else if(result == 800){
                request.notifyError(result, "conn == nil as load wns lib,");
            } else{
                request.notifyError(520,"wns not ready");
            }
        }

        // The connection is woken after each post, whether or not the post succeeded.
        if(this.connection != null) {
           this.connection.wakeUp();
        }

        return result == 0;
    }

    /**
     * Reacts only when the security state reaches STATE_End, resetting the session the same way as
     * resetSession but with 700 or the stored close code.
     */
    @Override
    public void onStateChanged(SecurityBuilder.SecurityState _old,
                               SecurityBuilder.SecurityState _new) {
        if(_new == SecurityBuilder.SecurityState.STATE_End){
            LogUtil2.error("Session", "SecurityState has been changed to end, just reset session");
            connectState = 0;
            securityState = 0;
            requestDisconnect();

            int socketStatus = 700;
            if(this.closeErrorCode != 0){
                socketStatus = this.closeErrorCode;
            }

            requestManager.remainRequest(socketStatus);
            SessionCallbackDispatcher.getInstance().onSocketError(this, socketStatus);
        }
    }

    /**
     * Zeroes both states, posts a disconnect and passes errorType to remainRequest and to the
     * dispatcher; the overload path in requestManagerSink uses 621.
     */
    public void resetSession(int errorType) {
        connectState = 0;
        securityState = 0;
        requestDisconnect();
        requestManager.remainRequest(errorType);

        SessionCallbackDispatcher.getInstance().onSocketError(this, errorType);
    }

    // receives the data parsed by the receive buffer
    public ResponseChecker receiveCallback = new ResponseChecker()
    {
        // Receives parsed byte data from recvBuffer.
        @Override
        public boolean checkBytes(byte[] recvData)
        {
            // Any data received proves the link is alive, so the read timeout count starts over
            // before decoding under lock.
            readTimeoutCount = 0;
            synchronized (lock){
                return requestManager.OnRecv(recvData, securityBuilder);
            }
        }

        @Override
        public boolean checkPacket(boolean isWns, boolean isTrans, boolean isPush,
                                   int tlvCount, byte[] recvInfo) {
            readTimeoutCount = 0;
            synchronized (lock){
                return requestManager.onTlvRecv(isWns, isTrans, isPush, tlvCount, recvInfo, securityBuilder);
            }
        }

        @Override
        public boolean checkCode(int code)
        {
            // Code-only results are routed into onReceive as error 530, which only records the
            // sequence number as a read timeout.
            return onReceive(code, 530);
        }
    };

    /**
     * Lets the request manager query send completion, resend requests and report session errors
     * back to this session.
     */
    public RequestManagerSink requestManagerSink = new RequestManagerSink() {

        @Override
        public boolean isSendDone(int keyId) {
            // With no connection, nothing counts as sent.
            if(connection != null) {
                return connection.isSendDone(keyId);
            }
            return false;
        }

        @Override
        public boolean reSend(Request request) {

            // Resends go through sendRequest, so they get the same pending bookkeeping, posting
            // and error mapping as new requests.
            return sendRequest(request);
        }

        @Override
        public void onSessionError(int errCode) {

            // 621 resets the session only after a handshake has succeeded and while
            // EnableResetOverload reads 1; otherwise it is ignored. Any other code is handled by
            // onError.
            if(errCode == 621){
                LogUtil2.debug("Session", "[Session No:" + sessionNo + "]: onResetSessionCallback，errCode:" + errCode + " canResetByOverload:" + canResetByOverload);
                if(canResetByOverload == true){
                    if(ConfigUtils.getInt("EnableResetOverload", 0, 1, 1) == 1){
                        resetSession(errCode);
                    }else{
                        LogUtil2.warn("Session", "ignore to trigger reset when overload");
                    }
                }
            }else{
                onError(errCode);
            }
        }

        @Override
        public int getSessionNo() {
            return sessionNo;
        }

    };
}
