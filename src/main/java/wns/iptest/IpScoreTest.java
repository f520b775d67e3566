/*
 * Measures round-trip latency to a set of server endpoints and, when one is clearly faster, makes
 * it the remembered TCP server for the current network. runSpeedTest collects the candidates and
 * hands them to TaskExecutor. On that thread each candidate gets a fresh echo request through
 * testIpInfo, which stores connect, upstream and downstream times and a result code in the info
 * object. The task then sums each entry's times and picks the lowest among entries with code 1. It
 * rewrites the stored profile when that entry beats the last server by more than 100 ms. serverIp
 * and serverPort are set before the task starts, and both the task and reportResult read them.
 */
package wns.iptest;

import com.tencent.wnsnetsdk.config.ConfigManager;
import com.tencent.wnsnetsdk.data.protocol.EchoRequest;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsReportTestIpInfo;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsSpeedLatencyInfo;
import com.tencent.wnsnetsdk.session.RecentlyServerData;
import com.tencent.wnsnetsdk.session.ServerProfile;
import com.tencent.wnsnetsdk.speedtest.SpeedTest;

import wns.core.executor.TaskExecutor;
import app.netinfo.NetworkMonitor;
import app.netinfo.WifiUtils;
import wns.util.ByteUtils;
import net.taltarex.ConfigUtils;
import app.net.connect.ServerEndpoint;
import app.log.LogUtil2;
import app.net.message.RecentlyServerStore;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IpScoreTest {

    public long userId = 0;
    public long connectTimeout = 30*1000L;
    public long readTimeout = 20*1000L;
    /**
     * Upper bound for the length field read from the response header; a larger value ends the test
     * with -1005 before any buffer is allocated.
     */
    public long maxPackageLength = 10 * 1024 * 1024;
    public int headerSize = 8;
    /**
     * Byte offset inside the header buffer where ByteUtils.readInt takes the packet length.
     */
    public int lengthFieldOffset = 4;
    /**
     * readCount is checked after each read and before it is incremented, so header and payload
     * reads together may pass four times (counts 0 to 3). With the default of 3, a fifth read's
     * data is discarded and the result is -1002.
     */
    public int maxReadCount = 3;

    /**
     * Stays "" and 80 unless a recently used TCP server is found for this network; the task and
     * the report both start from these values.
     */
    public String serverIp = "";
    public short serverPort = 80;

    /**
     * Gathers the candidates on the calling thread, then runs every network test on TaskExecutor,
     * so this method returns before any result exists.
     */
    public void runSpeedTest(long uin) {
        this.userId = uin;
        final ArrayList<WnsReportTestIpInfo> iplist = new ArrayList<WnsReportTestIpInfo>();

        List<ServerEndpoint> ipList = ConfigManager.i().d().c();

        // Indexed by apn, so at most one configured endpoint is kept for each apn value 0 to 3,
        // the first one in list order; apn values of 4 or more are skipped.
        boolean[] hasApn = new boolean[]{false, false, false, false};
        Iterator<ServerEndpoint> iterator=ipList.iterator();
        while(iterator.hasNext()){
            ServerEndpoint ipAddr = iterator.next();

            if (ipAddr.apn >= 4 || hasApn[ipAddr.apn]) {
                continue;
            }
            hasApn[ipAddr.apn] = true;

            WnsReportTestIpInfo info = new WnsReportTestIpInfo();
            info.setRetCmd((short) 0);
            // The IP is held as an int; the duplicate check below and the later string comparisons
            // both go through this form.
            info.setIp(ByteUtils.bytesToInt(ByteUtils.ipToBytes(ipAddr.getIp())));
            info.setPort((short) ipAddr.getPort()) ;
            // Times start at zero, so an endpoint that fails early still reports a timecost built
            // from only the phases it finished.
            info.latencyInfo = new WnsSpeedLatencyInfo(0, 0, 0, 0);
            iplist.add(info);
        }

        // 上次连接成功的IP
        String key = getNetworkId();
        // When the network type is unknown, no test runs and nothing is reported.
        if (key == null) {
            LogUtil2.error("ScoreTest", "get RecentlyServerProfile key == null!!!");
            return;
        }

        LogUtil2.info("ScoreTest", "get RecentlyServerProfile key = " + key);
        RecentlyServerData rsData = RecentlyServerStore.getInstance().get(key);
        ServerProfile successServer = null;
        if (rsData != null) {
            successServer = rsData.getRecentlyTcpServerProfile();
        }

        if (successServer != null) {
            int ip = ByteUtils.bytesToInt(ByteUtils.ipToBytes(successServer.getServerIP()));
            this.serverIp = successServer.getServerIP();
            short port = (short) successServer.getServerPort();
            this.serverPort = port;

            // The last successful server is added only if its int IP is not already a candidate.
            // Because only the IP is compared, the same IP with another port is not added again.
            boolean containLastIp = false;
            for (WnsReportTestIpInfo info : iplist) {
                if (info != null && ip == info.ip) {
                    containLastIp = true;
                    break;
                }
            }

            if (!containLastIp) {
                WnsReportTestIpInfo info = new WnsReportTestIpInfo();
                info.setRetCmd((short) 0);
                info.setIp(ip);
                info.setPort(port);
                info.latencyInfo = new WnsSpeedLatencyInfo(0, 0, 0, 0);
                iplist.add(info);
            }
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                LogUtil2.warn("ScoreTest", "ScoreTest begin size = " + iplist.size());

                for (WnsReportTestIpInfo info : iplist) {
                    try {
                        // Each endpoint gets its own freshly built request, and any exception is
                        // only logged, so one failure does not stop the remaining tests.
                        testIpInfo(info, buildEchoRequest());
                    } catch (Exception e) {
                        LogUtil2.warn("ScoreTest", "speed test fail");
                    }
                }

                // connectTimeout plus readTimeout (50000 ms by default) acts as the starting
                // minimum, so any successful time can replace it.
                long fastestInterval = connectTimeout + readTimeout;
                String lowRttIp = serverIp;
                short lowRttPort = serverPort;

                // Stays 0 when the last server was absent or failed its test. The difference below
                // is then negative, and the stored server is kept.
                long lastServerRtt = 0;

                int index = 0;
                String report = "scrore test result : ";
                for (WnsReportTestIpInfo info : iplist) {
                    index++;
                    long time = info.getLatencyInfo().getConect() + info.getLatencyInfo().getUpstream()
                            + info.getLatencyInfo().getDownstram();

                    report += "NO." + index + ": ip = " + ByteUtils.intToIp(info.ip)
                            + ",port = " + info.port + ",timecost = " + time + "ms;";

                    // Failed entries still appear in the report string but never compete for
                    // fastest.
                    if (info.getRetCmd() != 1) {
                        continue;
                    }

                    if (time < fastestInterval) {
                        fastestInterval = time;
                        lowRttIp = ByteUtils.intToIp(info.ip);
                        lowRttPort = info.port;
                    }

                    if (serverIp.equals(ByteUtils.intToIp(info.ip))) {
                        lastServerRtt = time;
                    }
                }

                boolean changed = false;
                // Example: last server 350 ms, fastest 200 ms gives 150 > 100, so the stored
                // profile switches to the fastest endpoint. At 280 ms against 200 ms the
                // difference is 80 and nothing changes.
                if (lastServerRtt - fastestInterval > 100) {
                    // The key is computed again at save time, so the result is stored under
                    // whatever network is current when the tests end.
                    String key = getNetworkId();
                    if (key == null) {
                        LogUtil2.error("ScoreTest", "save RecentlyServerProfile key == null!!!");
                        return;
                    }
                    LogUtil2.info("ScoreTest", "save RecentlyServerProfile key = " + key);
                    // 上次连接成功的IP存储在本地
                    RecentlyServerStore store = RecentlyServerStore.getInstance();
                    RecentlyServerData rsData = store.get(key);
                    if (rsData != null) {
                        ServerProfile successServer = rsData.getRecentlyTcpServerProfile();
                        if (successServer != null) {
                            // Only an existing profile is changed; if the store has no entry or no
                            // TCP profile for the key, changed stays false.
                            successServer.setServerIP(lowRttIp);
                            successServer.setmServerPort(lowRttPort);
                            successServer.setServerType(8);
                            rsData.setRecentlyTcpServerProfile(successServer);
                            store.put(key,rsData);
                            changed = true;
                        }
                    }
                }

                reportResult(changed, report);
                LogUtil2.warn("ScoreTest", "ScoreTest end and report " + report);
            }
        };

        TaskExecutor.getInstance().execute(r);
    }

    /**
     * Builds the store key from the current network: the APN name on mobile, the BSSID on Wi-Fi, a
     * fixed word on ethernet. It returns null for any other network type.
     */
    public final String getNetworkId() {
        String defaultValue = "";
        if (NetworkMonitor.isMobile()) {
            defaultValue = NetworkMonitor.getApnName();
        } else if (NetworkMonitor.isWifi()) {
            defaultValue = WifiUtils.getBssid();
        } else if (NetworkMonitor.isEthernet()) {
            defaultValue = "ethernet";
        } else {
            LogUtil2.info("ScoreTest", "Network("+NetworkMonitor.getNetworkType()+") is unkown,so donot save recently IP");
            defaultValue = null;
        }

        // An all-zero address string is rejected the same way as an unknown network, so callers
        // see null in both cases.
        return "00:00:00:00:00:00".equals(defaultValue) ? null : defaultValue;
    }

    /**
     * Opens a fresh socket to one endpoint, sends the request and reads one full response packet.
     * It fills info.latencyInfo and returns true only when the retCmd is 1; every other outcome
     * sets a negative code or 0 and returns false.
     */
    public final boolean testIpInfo(WnsReportTestIpInfo info, byte[] request) {
        SpeedTest.TestState phase = SpeedTest.TestState.UNKNOW;
        int readCount = 0;
        InputStream is;
        int payloadLength;
        int offset;
        long accepyBegin;
        Socket socket = new Socket();

        try {
            if(request == null){
                return false;
            }
            LogUtil2.info("ScoreTest", "score test IP = " + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip))
                    + " port = " + info.port);
            long connectStart = System.currentTimeMillis();
            // An ip of 0 means the endpoint is reached through info.domain, resolved by DNS.
            // Non-zero IPs must pass the IPv4 pattern or the test returns false with no code set.
            if(info.ip != 0){
                if(isIpv4Address(ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)))){
                    InetSocketAddress endpointSocketAddr = new InetSocketAddress(InetAddress.getByAddress(ByteUtils.intToBytes(info.ip)), info.port);
                    // phase is updated just before each step, so the catch blocks can tell which
                    // step an I/O error came from.
                    phase = SpeedTest.TestState.CONNECT;
                    socket.connect(endpointSocketAddr, (int)connectTimeout);
                }else{
                    return false;
                }
            }else{
                InetSocketAddress endpointSocketAddr = new InetSocketAddress(InetAddress.getByName(info.domain), info.port);
                phase = SpeedTest.TestState.CONNECT;
                socket.connect(endpointSocketAddr, (int)connectTimeout);
            }

            info.latencyInfo.conect = System.currentTimeMillis() - connectStart;
            // The read timeout is applied only after connect, so connect and each read have their
            // own limits.
            socket.setSoTimeout((int)readTimeout);
            OutputStream os = socket.getOutputStream();
            phase = SpeedTest.TestState.WRITE;
            long upstreamBegin = System.currentTimeMillis();
            os.write(request);
            os.flush();
            info.latencyInfo.upstream = System.currentTimeMillis() - upstreamBegin;
            is =socket.getInputStream();
            offset = 0;
            payloadLength = 0;
            accepyBegin = System.currentTimeMillis();
            readCount =0;
            byte[] headerBuf = new byte[headerSize];
            byte[] payloadBuf = null;
            while(true){
                int ret = 0;
                phase = SpeedTest.TestState.READ;
                // Reads only into the unfilled part of the header, so a header split over several
                // reads still ends up whole.
                ret = is.read(headerBuf, offset, headerSize - offset);
                // Updated after every header read, so it holds the time from the end of the write
                // to the last header read.
                info.latencyInfo.accepy = System.currentTimeMillis() - accepyBegin;
                if (ret < 0 || readCount > maxReadCount) {
                    LogUtil2.error("ScoreTest", "handleRead read package length = " + ret);
                    info.setRetCmd((short) -1002);
                    break;
                }
                readCount = readCount + 1;
                offset = offset + ret;
                // Once all 8 header bytes are in, the packet is checked before any payload buffer
                // is allocated.
                if(offset >= headerSize){
                    if(!isValidResponse(headerBuf)){
                        info.setRetCmd((short) -1002);
                        break;
                    }

                    payloadLength = ByteUtils.readInt(headerBuf, lengthFieldOffset);
                    if ((long) payloadLength > maxPackageLength) {
                        info.setRetCmd((short) -1005);
                        break;
                    }
                    // The header is copied to the start and reading resumes at offset, so the
                    // length field counts the whole packet, header included. Example: length 1008
                    // means 1000 bytes after the 8-byte header.
                    payloadBuf = new byte[payloadLength];
                    System.arraycopy(headerBuf,0,payloadBuf,0,offset);
                    while(true){
                        ret = is.read(payloadBuf, offset, payloadLength - offset);
                        if (ret < 0 || readCount > maxReadCount) {
                            LogUtil2.error("ScoreTest", "handleRead read package length = " + ret);
                            info.setRetCmd((short) -1002);
                            return false;
                        }
                        readCount = readCount + 1;
                        offset = offset + ret;
                        if(offset >= payloadLength){
                            // Downstream time runs from the end of the write to the last byte,
                            // which includes the header reads.
                            info.latencyInfo.downstram = System.currentTimeMillis() - accepyBegin;
                            info.setRetCmd((short) 1);
                            socket.close();
                            return true;
                        }
                    }
                }
            }

        }catch (UnknownHostException e){
            info.setRetCmd((short) -1007);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        }catch (SocketTimeoutException e){
            info.setRetCmd((short) -1003);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        }catch (SocketException e){
            setRetCodeFromState(info, phase);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        }catch (IOException e){
            setRetCodeFromState(info, phase);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        }catch(OutOfMemoryError e){
            info.setRetCmd((short) -1002);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        }catch(Exception e){
            info.setRetCmd((short) 0);
            LogUtil2.error("ScoreTest", "IP:"
                    + ByteUtils.bytesToIp(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
        } finally{
            try {
                socket.close();
            } catch (IOException e) {
                LogUtil2.error("ScoreTest", "close socket fail", e);
            }
        }
        return false;
    }


    /**
     * The echo size comes from the IPScoreEchoRequestSize setting, read with bounds 0 and
     * Integer.MAX_VALUE and 1000 as the default. userId must be set first, as runSpeedTest does,
     * because it is passed into the request.
     */
    public final byte[] buildEchoRequest() {
        byte[] msg = null;
        int echoRequestSize = ConfigUtils.getInt("IPScoreEchoRequestSize", 0,
                Integer.MAX_VALUE, 1000);
        EchoRequest er = new EchoRequest(userId, echoRequestSize);
        msg = er.executeRequest(0, true, null);
        return msg;
    }

    public boolean isIpv4Address(String ip){
        String ipv4Pattern =  "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
        return ip.matches(ipv4Pattern) ? true : false;
    }

    /**
     * Accepts a header whose first four characters, after upper-casing, are W, N, S and a zero
     * char, so a lower-case "wns" prefix also passes.
     */
    public final boolean isValidResponse(byte[] data){
        if(data == null){
            return false;
        }

        String head = new String(data).substring(0, 4).toUpperCase();
        return (data != null) && (head != null) && (head.charAt(0) == 'W') && (head.charAt(1) == 'N') && (head.charAt(2) == 'S')
                && (head.charAt(3) == 0x00);
    }

    /**
     * UNKNOW and any other state map to 0, the same code the generic exception handler uses.
     */
    public final void setRetCodeFromState(WnsReportTestIpInfo info, SpeedTest.TestState state) {
        switch (state) {
        case CONNECT:
            info.setRetCmd((short) -1003);
            break;
        case WRITE:
            info.setRetCmd((short) -1001);
            break;
        case READ:
            info.setRetCmd((short) -1002);
            break;
        default:
            info.setRetCmd((short) 0);
            break;
        }
    }

    public final void reportResult(boolean changed, String result) {
        // non-zero only when the recently used server was replaced
        int isForceReset = changed ? 571 : 0;

        // The record is filled by numbered fields, then added, flushed and uploaded at once, so
        // one report goes out per speed test run.
        StatisticRecord r = ReportManager.getInstance().createRecord();
        final String REPORT_CMD = "wns.internal.iptest";
        r.setValue(10, REPORT_CMD);
        r.setValue( 15, serverIp);
        r.setValue( 16, serverPort);
        r.setValue(9, userId);
        r.setValue(11,  isForceReset);
        r.setValue( 17,  result);
        ReportManager.getInstance().addRecord(r);
        ReportManager.getInstance().flush();
        ReportManager.getInstance().upload();
    }
}
