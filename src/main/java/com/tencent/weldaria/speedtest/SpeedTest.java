/*
 * Probes a list of server endpoints, records connection timings and a result code for each, and
 * hands the results back to the session manager. startIpTest uses the persisted time and outcome
 * of the last round to decide whether a new round is due, and if so asks the session manager for
 * an IP list. runSpeedTest receives that list and builds one report record per entry. It then
 * calls testIp on each record on the task executor and reports them all. testIp tries a raw socket
 * probe, then the same probe inside an HTTP POST sent directly, then through the system proxy, and
 * stops at the first success. setTaskState records the round's outcome.
 */
package com.tencent.weldaria.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.weldaria.jce.LANRITIX.WnsReportTestIpInfo;
import com.tencent.weldaria.jce.LANRITIX.WnsSpeedLatencyInfo;
import com.tencent.weldaria.jce.LANRITIX.WnsSpeedTestIpInfo;

import wns.core.WnsGlobal2;
import wns.util.ByteUtils;
import wns.core.executor.TaskExecutor;
import app.netinfo.NetworkMonitor;
import net.taltarex.ConfigUtils;
import app.log.LogUtil2;
import app.wns.packet.BufferUtil;
import app.net.message.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SpeedTest {

	public String logTag = SpeedTest.class.getName();
	/**
	 * Created lazily by getInstance; every caller shares the one instance and its mutable fields.
	 */
	public static SpeedTest instance = null;
	/**
	 * Both timeouts are in milliseconds and are reloaded from configuration at the start of each
	 * runSpeedTest.
	 */
	public long connectTimeout = 30000L;
	public long requestTimeout = 20000L;
	/**
	 * Upper bound on a declared reply length; runSpeedTest replaces this default with the
	 * configured value.
	 */
	public long maxPacketSize = 10485760L;
	/**
	 * A raw reply is inspected only after these 26 bytes arrive; the client IP field at offset 18
	 * ends at byte 22, inside that first read.
	 */
	public int headerSize = 26;
	public int lengthOffset = 4;
	public int clientIpOffset = 18;
	/**
	 * Shared counter limit across the header and body loops: once four reads have completed, the
	 * next read fails the probe.
	 */
	public int maxReadRounds = 3;
	public int receiveBufferSize = 102400;
	public int sendBufferSize = 102400;
	/**
	 * The HTTP reply buffer holds 8 + 216 = 224 bytes; the first 8 are checked for an HTTP header
	 * before the rest is read.
	 */
	public int minHeaderLength = 8;
	public int fixedPacketLength = 216;
	public String prefsName = "WeldaRia_SpeedTest";
	public String prefDateKey = "speed_test_date";
	public String prefResultKey = "speed_test_date_result";
	/**
	 * Fallbacks of 24 hours after a success and 1 hour after a failure, in milliseconds.
	 */
	public long defaultSucReportInterval = 86400000L;
	public long defaultFailReportInterval = 3600000L;
	/**
	 * Probe payload of 32 bytes, sent unchanged by every raw and HTTP attempt.
	 */
	public static byte[] protocolHeader = { 119, 110, 115, 0, 0, 0, 0, 32, 2, 0, 0, 0, 1, 0, 0, 1, 0, 2, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Volatile so a state written on one thread is visible to startIpTest on another.
	 */
	public volatile TaskState taskState = TaskState.NotDone;
	/**
	 * Stays 0 until the listener receives its first signal update.
	 */
	public int gsmSignal = 0;
	public TelephonyManager telephonyManager = null;
	public int minProxyApiLevel = 11;
	/**
	 * The defaults of 0 and true make the first round always due, because the time elapsed since 0
	 * exceeds any configured interval.
	 */
	public long lastTestTime = 0L;
	public boolean lastTestSucceeded = true;
	/**
	 * Registered in the constructor, it keeps gsmSignal current for the mobile branch of
	 * getSignalInfo.
	 */
	public PhoneStateListener signalListener = new PhoneStateListener() {
		@SuppressLint("NewApi")
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			SpeedTest.this.gsmSignal = signalStrength.getGsmSignalStrength();
			super.onSignalStrengthsChanged(signalStrength);
		}
	};

	public SpeedTest() {
		super();
		// Needs an application context from WnsGlobal2 at construction, so getInstance must not be
		// called before that context exists.
		telephonyManager = (TelephonyManager) WnsGlobal2.requireContext().getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		// Mode 0 is a private preferences file; the stored values are written back only by
		// setTaskState(Done).
		SharedPreferences sp = WnsGlobal2.requireContext().getSharedPreferences(prefsName, 0);
		lastTestTime = sp.getLong(prefDateKey, 0L);
		lastTestSucceeded = sp.getBoolean(prefResultKey, true);
	}

	/**
	 * The synchronized static method stops two threads that race on the first call from each
	 * creating an instance.
	 */
	public synchronized static SpeedTest getInstance() {
		if (instance == null) {
			instance = new SpeedTest();
		}
		return instance;
	}

	/**
	 * Below API 11 this reads the platform's default proxy host; otherwise it reads the JVM
	 * property, which can be null when no proxy is set.
	 */
	public String getProxyHost() {
		if (Build.VERSION.SDK_INT < minProxyApiLevel) {
			return Proxy.getDefaultHost();
		}
		return System.getProperty("http.proxyHost");
	}

	public int getProxyPort() {
		if (Build.VERSION.SDK_INT < minProxyApiLevel) {
			return Proxy.getDefaultPort();
		}
		// A missing property reaches parseInt as null, which throws NumberFormatException, so the
		// method returns -1.
		try {
			return Integer.parseInt(System.getProperty("http.proxyPort"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * On mobile the result has the form "[ MOBILE SIGNAL = 12]", using the last value the listener
	 * saw.
	 */
	public String getSignalInfo() {
		if (NetworkMonitor.isWifi()) {
			return getWifiInfo();
		}
		StringBuffer result = new StringBuffer();
		result.append("[");
		result.append(" MOBILE SIGNAL = ").append(gsmSignal);
		result.append("]");
		return result.toString();
	}

	public String getWifiInfo() {
		WifiManager mWifiManager = (WifiManager) WnsGlobal2.requireContext().getSystemService(Context.WIFI_SERVICE);
		if (mWifiManager == null) {
			return "[-]";
		}
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo == null) {
			return "[-]";
		}
		String bssid = wifiInfo.getSSID();
		// The level ranges from 0 to 4; the result looks like "[3, <ssid>, 72 Mbps]".
		String rssi = String.valueOf(WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5));
		String speed = String.valueOf(wifiInfo.getLinkSpeed()) + " Mbps";
		StringBuffer wifiInfoStr = new StringBuffer().append('[');
		wifiInfoStr.append(rssi);
		wifiInfoStr.append(", ").append(bssid);
		wifiInfoStr.append(", ").append(speed);
		wifiInfoStr.append(']');
		return wifiInfoStr.toString();
	}

	/**
	 * The test is due after sucInterval whatever the outcome, or after failInterval when the last
	 * round failed. With the defaults, a success 25 h ago gives true, a success 2 h ago gives
	 * false, and a failure 2 h ago gives true because 2 h > 1 h. The absolute difference also
	 * counts a last time in the future.
	 */
	public boolean isIpTestExpired() {
		long sucInterval = ConfigUtils.getLong("TraceSucReportInterval", 1L, 2147483647L, 86400000L);
		// Guards against a non-positive configured value by falling back to the field default.
		if (sucInterval <= 0L) {
			sucInterval = defaultSucReportInterval;
		}
		long failInterval = ConfigUtils.getLong("TraceFailReportInterval", 1L, 2147483647L, 3600000L);
		if (failInterval <= 0L) {
			failInterval = defaultFailReportInterval;
		}
		if (Math.abs(System.currentTimeMillis() - lastTestTime) > sucInterval) {
			LogUtil2.info(logTag, "IP test [time expired]");
			return true;
		}
		LogUtil2.info(logTag, "IP test [NO expired]");
		if (lastTestSucceeded) {
			return false;
		}
		return Math.abs(System.currentTimeMillis() - lastTestTime) > failInterval;
	}

	/**
	 * Returns null when no proxy applies, and the third attempt in testIp then repeats the direct
	 * HTTP attempt.
	 */
	public final ProxyAddress getProxyInfo() {
		if (NetworkMonitor.shouldUseProxy()) {
			return new ProxyAddress(getProxyHost(), getProxyPort());
		}
		return null;
	}

	/**
	 * Shares the instance lock with runSpeedTest. The state stays InProgress until setTaskState is
	 * called, and further calls are ignored until then. A round that is not yet due is marked Done
	 * without touching the stored time.
	 */
	public synchronized void startIpTest(long id, byte apn) {
		if (taskState == TaskState.InProgress) {
			LogUtil2.info(logTag, "ip list is testing");
			return;
		}
		if (!isIpTestExpired()) {
			taskState = TaskState.Done;
			LogUtil2.info(logTag, "ip test no time expired");
			return;
		}
		taskState = TaskState.InProgress;
		SessionManager.getInstance().requestSpeedTestIpList(id, apn);
	}

	/**
	 * Reads the 4-byte length that follows the prefix starting at offset. It returns 0 when the
	 * buffer is shorter than 224 bytes, or when the length is 0 or above maxPacketSize. For a
	 * prefix at bytes 100..103, offset is 100 and bytes 104..107 are read.
	 */
	public int readPacketLength(byte[] recvData, int offset) {
		LogUtil2.debug(logTag, "readHead recvData");
		if (recvData.length < minHeaderLength + fixedPacketLength) {
			return 0;
		}
		int packLength = ByteUtils.readInt(recvData, offset + lengthOffset);
		if ((packLength == 0) || (packLength > maxPacketSize)) {
			return 0;
		}
		return packLength;
	}

	/**
	 * Refreshes the timeouts and size limit from configuration, replacing any non-positive value
	 * with its default, then tests every entry on a background task.
	 */
	public synchronized void runSpeedTest(final long id, final byte apn, ArrayList<WnsSpeedTestIpInfo> ipList) {
		connectTimeout = ConfigUtils.getInt("TestSpeedConnTime", 1000, 3600000, 30000);
		connectTimeout = (connectTimeout <= 0 ? 30000L : connectTimeout);
		requestTimeout = ConfigUtils.getInt("TestSpeedReqTimeOut", 1000, 3600000, 20000);
		requestTimeout = (requestTimeout <= 0 ? 20000L : requestTimeout);
		maxPacketSize = ConfigUtils.getLong("MaxPacketSize", 1L, 2147483647L, 2097152L);
		maxPacketSize = (maxPacketSize <= 0L ? 2097152L : maxPacketSize);
		// Each record starts with result code 0 and zero latencies. The signal string is captured
		// here, before testing begins.
		final ArrayList<WnsReportTestIpInfo> infos = new ArrayList<WnsReportTestIpInfo>();
		try {
			for (WnsSpeedTestIpInfo ipInfo : ipList) {
				WnsReportTestIpInfo reportInfo = new WnsReportTestIpInfo();
				reportInfo.setRetCmd((short) 0);
				reportInfo.setApn(apn);
				reportInfo.setDomain(ipInfo.getDomain());
				reportInfo.setIp(ipInfo.getIp());
				reportInfo.setPort(ipInfo.getPort());
				reportInfo.setSignal(getSignalInfo());
				reportInfo.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);

				infos.add(reportInfo);
			}
		} catch (Exception e) {
			LogUtil2.error(logTag, "init WnsReportTestIpInfo fail", e);
		}

		// The caller's list is emptied once its entries have been copied into the records.
		ipList.clear();

		// Records are tested one after another on a single executor task. Each failure is caught
		// per record, so the report is always sent with every record.
		TaskExecutor.getExecutor().execute(new Runnable() {
			public void run() {

				Log.i(logTag, "speed test begin size = " + infos.size());

				// testIp may run several attempts on the same record, and each one overwrites the
				// result code and timings, so the report keeps whatever the last attempt wrote.
				for (WnsReportTestIpInfo info : infos) {
					try {
						SpeedTest.this.testIp(info);
					} catch (Exception e) {
						LogUtil2.debug(logTag, "speed test fail");
					}
				}
				Log.i(logTag, "speed test end and report speed test result ");
				SessionManager.getInstance().reportSpeedTestResult(id, infos);
				infos.clear();
			}
		});
	}

	// Tries the raw protocol first, then plain HTTP, then HTTP through the system proxy.
	public final void testIp(WnsReportTestIpInfo info) {
		if (info == null) {
			return;
		}
		// The later attempts run only when an earlier one returns false.
		if (sendTestPacket(info, getProtocolHeader())) {
			return;
		}
		if (sendTestPacketViaProxy(info, getProtocolHeader(), null)) {
			return;
		}
		sendTestPacketViaProxy(info, getProtocolHeader(), getProxyInfo());
	}

	public final boolean sendTestPacket(WnsReportTestIpInfo tempReportInfo, byte[] request) {
		TestState state = TestState.UNKNOW;
		Socket socket = new Socket();
		try {
			if (request == null) {
				return false;
			}
			// The integer address is turned into dotted form for the check and the log; an address
			// of 0 means the domain is resolved instead.
			String ip = ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip));
			LogUtil2.info(logTag, "speed test IP = " + ip + " Domain = " + tempReportInfo.domain + " port = "
					+ tempReportInfo.port);
			long startConnTime = System.currentTimeMillis();
			if (tempReportInfo.ip != 0) {
				// A dotted string that fails the IPv4 pattern ends the attempt with false and
				// leaves the result code unchanged.
				if (isIpAddress(ip)) {
					InetAddress address = InetAddress.getByAddress(ByteUtils.intToBytes(tempReportInfo.ip));
					InetSocketAddress socketAddress = new InetSocketAddress(address, tempReportInfo.port);
					// state tracks the current phase so that socket and IO errors can be mapped to
					// a phase-specific code in setRetCodeByState.
					state = TestState.CONNECT;
					socket.connect(socketAddress, (int) connectTimeout);
				} else {
					return false;
				}
			} else {
				InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(tempReportInfo.domain),
						tempReportInfo.port);
				state = TestState.CONNECT;
				socket.connect(socketAddress, (int) connectTimeout);
			}
			// The connect time includes DNS resolution on the domain path.
			tempReportInfo.latencyInfo.conect = (System.currentTimeMillis() - startConnTime);
			socket.setSoTimeout((int) requestTimeout);

			OutputStream os = socket.getOutputStream();
			InputStream is = null;

			state = TestState.WRITE;
			long startWriteTime = System.currentTimeMillis();
			os.write(request);

			os.flush();
			tempReportInfo.latencyInfo.upstream = (System.currentTimeMillis() - startWriteTime);

			byte[] recvData = new byte[headerSize];

			int recvLen = 0;

			int readPackageLength = 0;

			int readIndex = 0;

			is = socket.getInputStream();

			long readStartTime = System.currentTimeMillis();
			while (true) {
				state = TestState.READ;
				// Each read asks only for the header bytes still missing, so a header that arrives
				// in pieces is assembled in place.
				readPackageLength = is.read(recvData, readIndex, headerSize - readIndex);

				// Overwritten on every read, so it ends as the time until the header read that
				// completed it.
				tempReportInfo.latencyInfo.accepy = (System.currentTimeMillis() - readStartTime);
				// End of stream, or more than maxReadRounds earlier reads, fails with -1002.
				if ((readPackageLength < 0) || (recvLen > maxReadRounds)) {
					LogUtil2.critical(logTag, "handleRead read package length = " + readPackageLength);
					tempReportInfo.setRetCmd((short) -1002);
					return false;
				}
				recvLen++;
				readIndex += readPackageLength;
				if (readIndex >= headerSize) {
					// Only a raw "WNS" reply counts here; an HTTP reply is treated as a failure.
					if ((!verifyPacket(recvData)) && (hasWnsPrefix(recvData))) {
						// The declared total must cover the 26 bytes already read and stay within
						// maxPacketSize; for example, a declared 20 or one above the limit gives
						// -1005.
						int readPacketLength = ByteUtils.readInt(recvData, lengthOffset);
						if ((readPacketLength < readIndex) || (readPacketLength > maxPacketSize)) {
							tempReportInfo.setRetCmd((short) -1005);
							return false;
						}
						tempReportInfo.clientip = ByteUtils.readInt(recvData, clientIpOffset);
						// The buffer is sized to the declared total, and the header bytes already
						// read are copied to its start so the body fills in after them.
						byte[] pack = new byte[readPacketLength];

						System.arraycopy(recvData, 0, pack, 0, readIndex);

						int index = readIndex;
						while (true) {
							// When the declared total is exactly 26, the read asks for 0 bytes,
							// returns 0, and the loop ends at once, though that read still counts.
							readPackageLength = is.read(pack, index, readPacketLength - index);
							if ((readPackageLength < 0) || (recvLen > maxReadRounds)) {
								LogUtil2.critical(logTag, "handleRead read package length = " + readPackageLength);
								tempReportInfo.setRetCmd((short) -1002);
								return false;
							}
							recvLen++;
							index += readPackageLength;
							if (index >= readPacketLength) {
								break;
							}
							readIndex = index;
						}
						// Download time is measured from the first header read to the last body
						// byte.
						tempReportInfo.latencyInfo.downstram = (System.currentTimeMillis() - readStartTime);

						// Code 1 marks success over the raw connection; the HTTP path uses 2.
						tempReportInfo.setRetCmd((short) 1);
						socket.close();
						return true;
					}
					tempReportInfo.setRetCmd((short) -1002);
					return false;
				}
			}
		} catch (UnknownHostException e) {

			// These catches must come before the IOException catch because each type is a subclass
			// of it. A read timeout and a connect timeout both produce -1003.
			tempReportInfo.setRetCmd((short) -1007);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (SocketTimeoutException e) {
			tempReportInfo.setRetCmd((short) -1003);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (SocketException e) {
			setRetCodeByState(tempReportInfo, state);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (IOException e) {
			setRetCodeByState(tempReportInfo, state);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (Exception e) {
			tempReportInfo.setRetCmd((short) 0);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (OutOfMemoryError e) {
			tempReportInfo.setRetCmd((short) -1002);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} finally {
			// Runs on every path, including the early returns, so the socket is always closed;
			// closing a socket that is already closed has no effect.
			try {
				socket.close();
			} catch (IOException e) {
				LogUtil2.error(logTag, "close socket fail", e);
			}
		}
		return false;
	}

	/**
	 * Maps the phase in which a socket or IO error happened to a code: connect -1003, write -1001,
	 * read -1002, otherwise 0.
	 */
	public final void setRetCodeByState(WnsReportTestIpInfo tempReportInfo, TestState state) {
		switch (state) {
		case CONNECT:
			tempReportInfo.setRetCmd((short) -1003);
			break;
		case WRITE:
			tempReportInfo.setRetCmd((short) -1001);
			break;
		case READ:
			tempReportInfo.setRetCmd((short) -1002);
			break;
		default:
			tempReportInfo.setRetCmd((short) 0);
		}
	}

	// Sends the probe wrapped in an HTTP POST, through the proxy when one is given.
	public final boolean sendTestPacketViaProxy(WnsReportTestIpInfo tempReportInfo, byte[] request,
			ProxyAddress pAddress) {
		Socket socket = null;
		TestState state = TestState.UNKNOW;
		try {
			long startConnTime = System.currentTimeMillis();
			socket = new Socket();

			String ip = null;
			// Through a proxy, the target is resolved only so its address can go into the
			// x-online-host header, and the socket connects to the proxy instead.
			if (pAddress != null) {
				LogUtil2.info(logTag, "SendData open socket(HTTP) : mProxyIP = " + pAddress.proxyHost + " Domain = "
						+ tempReportInfo.domain + " mProxyPort =" + pAddress.proxyPort);
				if (tempReportInfo.ip != 0) {
					InetAddress address = InetAddress.getByAddress(ByteUtils.intToBytes(tempReportInfo.ip));
					ip = address.getHostAddress();
				} else {
					InetAddress address = InetAddress.getByName(tempReportInfo.domain);
					ip = address.getHostAddress();
				}
				state = TestState.CONNECT;
				socket.connect(new InetSocketAddress(InetAddress.getByName(pAddress.proxyHost), pAddress.proxyPort),
						(int) connectTimeout);
			} else {
				ip = ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip));
				LogUtil2.info(logTag, "SendData open socket(HTTP) : mServerIP = " + ip + " Domain = "
						+ tempReportInfo.domain + " mServerPort =" + tempReportInfo.port);
				InetAddress address;
				if (tempReportInfo.ip != 0) {
					// Same IPv4 check as the raw attempt; a failure returns false without setting
					// a code.
					if (isIpAddress(ip)) {
						address = InetAddress.getByAddress(ByteUtils.intToBytes(tempReportInfo.ip));
						ip = address.getHostAddress();
					} else {
						return false;
					}
				} else {
					address = InetAddress.getByName(tempReportInfo.domain);
					ip = address.getHostAddress();
				}
				state = TestState.CONNECT;
				socket.connect(new InetSocketAddress(address, tempReportInfo.port), (int) connectTimeout);
			}
			tempReportInfo.latencyInfo.conect = (System.currentTimeMillis() - startConnTime);
			socket.setSoTimeout((int) requestTimeout);
			// Buffer sizes are requested only after connecting.
			socket.setSendBufferSize(sendBufferSize);
			socket.setReceiveBufferSize(receiveBufferSize);

			OutputStream os = socket.getOutputStream();
			InputStream is = socket.getInputStream();

			// The address string goes into the Host header, or into x-online-host when a proxy is
			// used.
			ByteBuffer httpBuffer = buildHttpPacket(request, ip, tempReportInfo.port, pAddress);

			state = TestState.WRITE;
			long startWriteTime = System.currentTimeMillis();
			// allocate sized the backing array to exactly the header plus the payload, so writing
			// the whole array sends the full message.
			os.write(httpBuffer.array(), 0, httpBuffer.array().length);

			os.flush();
			tempReportInfo.latencyInfo.upstream = (System.currentTimeMillis() - startWriteTime);

			state = TestState.READ;
			// Any positive length means readHttpResponse accepted the reply; on rejection it has
			// already set the result code.
			int len = readHttpResponse(is, tempReportInfo);
			if (len > 0) {
				socket.close();
				// Cleared after a successful close so the finally block does not close it again.
				socket = null;
				LogUtil2.info(logTag, "SendData close socket (HTTP)");

				tempReportInfo.setRetCmd((short) 2);
				return true;
			}

		} catch (UnknownHostException e) {
			tempReportInfo.setRetCmd((short) -1007);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (SocketTimeoutException e) {
			tempReportInfo.setRetCmd((short) -1003);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (SocketException e) {
			setRetCodeByState(tempReportInfo, state);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (IOException e) {
			setRetCodeByState(tempReportInfo, state);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (Exception e) {
			tempReportInfo.setRetCmd((short) 0);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} catch (OutOfMemoryError e) {
			tempReportInfo.setRetCmd((short) -1002);
			LogUtil2.error(logTag, "IP:" + ByteUtils.bytesToIp(ByteUtils.intToBytes(tempReportInfo.ip)) + " port = "
					+ tempReportInfo.port, e);
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					LogUtil2.error(logTag, "close socket fail", e);
				}
			}
		}
		return false;
	}

	public final byte[] getProtocolHeader() {
		return protocolHeader;
	}

	public static boolean verifyPacket(byte[] pack) {
		return BufferUtil.isHttpHeader(pack);
	}

	/**
	 * With a proxy the headers include "Host:<proxyHost>" followed by "x-online-host:<ip>:<port>";
	 * without one they include "Host:<ip>". Content-Length is the payload size, 32 for the probe.
	 * flip leaves position 0 and the limit at the total length.
	 */
	public final ByteBuffer buildHttpPacket(byte[] request, String ip, int port, ProxyAddress pAddress) {
		LogUtil2.debug(logTag, "httpPack address = " + ip);
		StringBuilder address = new StringBuilder();
		address.append("POST /upload HTTP/1.1\r\n");
		address.append("User-Agent: Mozilla/4.0\r\n");
		address.append("Connection:keep-alive\r\n");
		address.append("Host:");
		if (pAddress != null) {
			address.append(pAddress.proxyHost);
			address.append("\r\n");
			address.append("x-online-host:");
			address.append(ip);
			address.append(":");
			address.append(port);
		} else {
			address.append(ip);
		}
		address.append("\r\n");
		address.append("Content-Length:");
		address.append(request.length);
		address.append("\r\n\r\n");

		// getBytes uses the platform default charset; the header text is plain ASCII.
		byte[] httpHeader = address.toString().getBytes();
		ByteBuffer httpBuffer = ByteBuffer.allocate(httpHeader.length + request.length);
		httpBuffer.put(httpHeader);
		httpBuffer.put(request);
		((Buffer) httpBuffer).flip();
		return httpBuffer;
	}

	// Reads the HTTP reply and checks that its Content-Length matches the embedded WNS packet length.
	public final int readHttpResponse(InputStream is, WnsReportTestIpInfo tempReportInfo) throws IOException {
		// 224 bytes: the first 8 are checked for an HTTP header, and the rest is read until at
		// least 216 bytes are in.
		int totalLength = fixedPacketLength + minHeaderLength;
		byte[] recvData = new byte[totalLength];
		int len = 0;
		long timestampBeginOfReadHttpResquest = System.currentTimeMillis();
		do {
			int readLen = is.read(recvData, len, minHeaderLength - len);
			len += readLen;
			tempReportInfo.latencyInfo.accepy = (System.currentTimeMillis() - timestampBeginOfReadHttpResquest);
			if (readLen < 0) {
				LogUtil2.warn(logTag, "handleRead read package length = " + readLen);
				tempReportInfo.setRetCmd((short) -1002);
				return 0;
			}
		} while (len < minHeaderLength);
		// The first 8 bytes must pass BufferUtil.isHttpHeader; otherwise the reply fails with
		// -1004.
		if (!(verifyPacket(recvData))) {
			LogUtil2.warn(logTag, "no http header");
			tempReportInfo.setRetCmd((short) -1004);
			return 0;
		}
		do {
			// Each read is capped so the total never goes past the 224-byte buffer.
			int readLen = is.read(recvData, len, fixedPacketLength + minHeaderLength - len);
			len += readLen;
			if (readLen < 0) {
				LogUtil2.warn(logTag, "handleRead read package length = " + readLen);
				tempReportInfo.setRetCmd((short) -1002);
				return 0;
			}
		} while (len < fixedPacketLength);
		// Builds the 15-byte header name to search for. The search ignores case, so
		// "content-length:" also matches, and it returns the index just past the colon.
		byte[] contentLength = new byte[15];
		copyBytes(contentLength, 0, "Content-Length:".getBytes(), 0, 15);
		int contentLenVaule = indexOfBytes(recvData, contentLength);
		if (contentLenVaule < 0) {
			tempReportInfo.setRetCmd((short) -1005);
			LogUtil2.info(
					logTag,
					"HTTP CONTENT : "
							+ ByteUtils.bytesToStringWithLength(recvData, totalLength > 512 ? 512 : totalLength));
			return 0;
		}
		// Parses, for example, " 32\r" as 32. Non-numeric text throws NumberFormatException, which
		// the caller's catch of Exception records as code 0.
		int contentSize = parseIntAt(recvData, contentLenVaule);
		// Returns the index just past the four-byte prefix, or -1 when the prefix is absent.
		int wnsPrefixIndex = indexOfBytes(recvData, new byte[] { 119, 110, 115, 0 });
		if ((wnsPrefixIndex > -1) && (fixedPacketLength + minHeaderLength >= wnsPrefixIndex + 4)) {
			// The HTTP Content-Length must equal the length field read from just after the prefix;
			// any mismatch, including a 0 from readPacketLength, gives -1005.
			if (contentSize != readPacketLength(recvData, wnsPrefixIndex - lengthOffset)) {
				tempReportInfo.setRetCmd((short) -1005);
				return 0;
			}
			// The client IP is read only when its 4 bytes lie inside the buffer; for example, a
			// prefix starting at 150 needs 150 + 18 + 4 = 172 ≤ 224.
			if (totalLength >= wnsPrefixIndex - lengthOffset + clientIpOffset + 4) {
				tempReportInfo.clientip = ByteUtils
						.readInt(recvData, wnsPrefixIndex - lengthOffset + clientIpOffset);
			}
			tempReportInfo.latencyInfo.downstram = (System.currentTimeMillis() - timestampBeginOfReadHttpResquest);
			return len;
		}
		tempReportInfo.setRetCmd((short) -1005);
		return 0;
	}

	// Returns the index just past the first match of target in src, or -1.
	public final int indexOfBytes(byte[] src, byte[] target) {
		LogUtil2.debug(logTag, "findFormByte recvData");
		int exist = 0;
		for (int i = target.length - 1; i < src.length; i++) {
			exist = 1;
			for (int j = 0; j < target.length; j++) {
				if (!(bytesMatchIgnoreCase(src[(i - target.length + j + 1)], target[j]))) {
					exist = 0;
				}
			}
			if (exist == 1) {
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * Letters match when they differ by exactly 32, for example 'C' (67) and 'c' (99).
	 */
	public boolean bytesMatchIgnoreCase(byte src, byte target) {
		if ((src == target)
				|| ((Character.isLetter((char) src)) && (Character.isLetter((char) target)) && (Math.abs(src - target) == 32))) {
			return true;
		}
		return false;
	}

	// Parses the decimal number starting at index up to the next carriage return, skipping spaces.
	public int parseIntAt(byte[] recvData, int index) {
		StringBuilder builder = new StringBuilder();
		int curIndex = 0;
		while (true) {
			if (13 == recvData[(index + curIndex)]) {
				return Integer.valueOf(builder.toString()).intValue();
			}
			if (32 != recvData[(index + curIndex)]) {
				builder.append((char) recvData[(index + curIndex)]);
			}
			curIndex++;
		}
	}

	/**
	 * Copies len bytes; out-of-range indices throw ArrayIndexOutOfBoundsException.
	 */
	public final void copyBytes(byte[] t1, int t1Index, byte[] t2, int t2Index, int len) {
		for (int i = 0; i < len; i++) {
			t1[(t1Index++)] = t2[(t2Index + i)];
		}
	}

	/**
	 * Only Done records a success and persists it with commit, which writes synchronously. Any
	 * other state records a failure and the current time in memory only, so isIpTestExpired waits
	 * failInterval before the next round, while a restart reloads the last persisted values.
	 */
	public void setTaskState(TaskState state) {
		if (state == TaskState.Done) {
			SharedPreferences sp = WnsGlobal2.requireContext().getSharedPreferences(prefsName, 0);
			SharedPreferences.Editor editor = sp.edit();
			lastTestSucceeded = true;
			lastTestTime = System.currentTimeMillis();
			editor.putLong(prefDateKey, lastTestTime);
			editor.putBoolean(prefResultKey, lastTestSucceeded);
			editor.commit();
			taskState = TaskState.Done;
			LogUtil2.info(logTag, "IP test success");
		} else {
			taskState = state;
			lastTestSucceeded = false;
			lastTestTime = System.currentTimeMillis();
			LogUtil2.info(logTag, "IP test fail");
		}
	}

	/**
	 * String.matches requires the whole string to be four dot-separated octets from 0 to 255.
	 */
	public boolean isIpAddress(String value) {
		String IP_REGEX = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
		return value.matches(IP_REGEX);
	}

	/**
	 * Round lifecycle used by startIpTest to block a second round while one is in progress.
	 */
	public static enum TaskState {
		NotDone(), InProgress(), Done();
	}

	/**
	 * The phase an attempt has reached, which setRetCodeByState turns into a result code.
	 */
	public static enum TestState {
		UNKNOW(), CONNECT(), WRITE(), READ();
	}

	/**
	 * The first four characters are compared after upper-casing, so lowercase letters also pass;
	 * the fourth byte must be zero.
	 */
	public boolean hasWnsPrefix(byte[] recvData) {
		if (recvData == null) {
			return false;
		}
		String prefix = new String(recvData).substring(0, 4);
		prefix = prefix.toUpperCase();
		return (recvData != null) && (prefix.charAt(0) == 'W') && (prefix.charAt(1) == 'N')
				&& (prefix.charAt(2) == 'S') && (prefix.charAt(3) == 0);
	}

	/**
	 * Proxy endpoint taken from getProxyHost and getProxyPort; the port is -1 when it could not be
	 * parsed.
	 */
	public class ProxyAddress {
		public String proxyHost = null;
		public int proxyPort = -1;

		public ProxyAddress(String proxyHost, int proxyPort) {
			this.proxyHost = proxyHost;
			this.proxyPort = proxyPort;
		}
	}
}
