/*
 * Collects per-attempt connection results into a bounded text log and turns them into statistic
 * records for the shared report manager. reset opens a measurement window and queues handler
 * message 11 for 30 seconds. recordFailure and recordSuccess each append one entry and capture the
 * first connect cost and a setup cost. The open-session reports then send that log with a code
 * derived from server type, network and runtime state, cancelling message 11 only when the session
 * opened within 30 seconds. Speed-test, power-saving and server-switch reports stand apart from
 * that window.
 */
package app.net.message;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.wnsnetsdk.service.WnsGlobal.RuntimeState;
import com.tencent.wnsnetsdk.session.ServerProfile;
import com.tencent.wnsnetsdk.speedtest.ThirdPartySpeedTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil2;
import app.net.connect.OperatorManager;
import app.net.connection.IpMapper;
import app.netinfo.NetworkMonitor;
import app.netinfo.WifiUtils;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;

public class SessionStats {
	/**
	 * Lazily creates one shared instance under the class lock; all attempt state lives in it, so
	 * every caller sees the same counters.
	 */
	public synchronized static SessionStats getInstance() {
		if (sInstance == null) {
			sInstance = new SessionStats();
		}
		return sInstance;
	}

	/*****************************业务函数************************************/
	public void reset(Handler dhHandler) {
		// Clears every per-window value and marks startTime, which both open-session reports
		// measure their total cost against.
		attemptCount = 0;
		startTime = System.currentTimeMillis();
		log = new String("");
		firstCostTime = 0;
		this.dnsTime = 0;
		// message 11 fires when opening the session takes longer than 30s
		dhHandler.removeMessages(11);
		dhHandler.sendEmptyMessageDelayed(11,
				30000L);
	}

	// type 0:参考errorMessages[0]; 1:参考errorMessages[1]; 2:参考errorMessages[2]
	public void recordFailure(ServerSession ss, int type) {
		// type indexes errorMessages, so only 0 to 2 are logged; a larger value returns without
		// counting an attempt.
		if (ss == null || type > 2) {
			return;
		}
		ServerProfile sp = ss.getServerProfile();
		long connectCost = ss.getConnectDuration();
		// dnsTime is taken from the first failing session whose server type is 4 and is not
		// overwritten while non-zero.
		if (sp != null && sp.getServerType() == 4 && dnsTime == 0) {
			this.dnsTime = ss.getSetupCost();
		}
		++attemptCount;
		appendLog("No." + attemptCount + ":" + sp + ",apn = "
				+ NetworkMonitor.getApn() + ";" + "timecost:" + connectCost
				+ "ms;" + "succ = 0,msg = " + errorMessages[type]
				+ ";Network available = " + NetworkMonitor.isNetworkAvailable() + "|\n");
	}

	public void recordSuccess(ServerSession ss) {
		if (ss == null) {
			return;
		}
		++attemptCount;
		long connectCost = ss.getConnectDuration();
		// Keeps only the connect cost of the first success since reset; zero means none has
		// happened yet.
		if (0 == firstCostTime) {
			firstCostTime = connectCost;
		}
		ServerProfile sp = ss.getServerProfile();
		// Here the setup cost counts as dnsTime when the server IP equals
		// OperatorManager.defaultHost, again only while still zero.
		if (sp != null && OperatorManager.defaultHost.equals(sp.getServerIP()) && this.dnsTime == 0) {
			this.dnsTime = ss.getSetupCost();
		}
		appendLog("No." + attemptCount + ":" + sp + ",APN = "
				+ NetworkMonitor.getApn() + "; " + "timecost:" + connectCost
				+ "ms;" + "succ = 1;Network available = "
				+ NetworkMonitor.isNetworkAvailable() + "|\n");
	}

	public void reportOpenSession(ServerProfile sp, long costTime,
			Handler dhHandler) {
		if (log == null) {
			log = new String("");
		}
		int port = 0;
		String ip = new String("");
		if (sp != null) {
			ip = sp.getServerIP();
			port = sp.getServerPort();
		}
		String info = "dnstime:" + this.dnsTime + "ms";
		if (NetworkMonitor.isMobile()) {
			info += "|signalStrength = " + NetworkMonitor.getSignalStrength();
		} else {
			if (NetworkMonitor.isWifi()) {
				info += "|wifi = " + WifiUtils.getWifiInfo();
			} else if (NetworkMonitor.isEthernet()) {
				info += "|ethernet";
			}
		}
		info = info.concat("|cdn_test=1;");
		// Maps server types 1 to 6 onto 541 to 546, e.g. type 4 gives 544; any other type or a
		// null profile reports 0.
		int wnsErrCode = 0;
		if (sp != null) {
			switch (sp.getServerType()) {
			case 1:
				wnsErrCode = 541;
				break;
			case 2:
				wnsErrCode = 542;
				break;
			case 3:
				wnsErrCode = 543;
				break;
			case 4:
				wnsErrCode = 544;
				break;
			case 5:
				wnsErrCode = 545;
				break;
			case 6:
				wnsErrCode = 546;
				break;
			}
		}

		info = info.concat(log);
		StatisticRecord sr = ReportManager.getInstance().createRecord();
		sr.setValue(10, "wns.internal.opensession");
		sr.setValue(15, IpMapper.getInstance().mapIp(ip));
		sr.setValue(16, port);
		sr.setValue(9, costTime);
		sr.setValue(12, firstCostTime);
		sr.setValue(11, wnsErrCode);
		sr.setValue(17, info);
		ReportManager.getInstance().report(sr);

		// The timeout is cancelled and the timing record sent only when the total cost since reset
		// stayed under 30s; otherwise message 11 stays queued.
		if (System.currentTimeMillis() - startTime < 30000L) {
			dhHandler.removeMessages(11);
			sr = ReportManager.getInstance().createRecord();
			sr.setValue(10, "wns.internal.opensession.time");
			sr.setValue(15, IpMapper.getInstance().mapIp(ip));
			sr.setValue(16, port);
			sr.setValue(9, costTime);
			sr.setValue(12, firstCostTime);
			sr.setValue(11, wnsErrCode);
			sr.setValue(17, info);
			ReportManager.getInstance().report(sr);
		}
		LogUtil2.warn("SessionStatstic", info);
	}

	public void reportOpenSessionTimeout(Handler dhHandler,
			List<ServerSession> lServerSessions) {
		// Cost runs from the last reset; removing message 11 here stops a second timeout from
		// firing for the same window.
		long cost = System.currentTimeMillis() - startTime;
		dhHandler.removeMessages(11);
		StatisticRecord sr = ReportManager.getInstance().createRecord();
		sr.setValue(10, "wns.internal.opensession.time");
		ServerProfile sp = null;
		String serverIp = new String("");
		int serverPort = 0;
		if (lServerSessions != null && lServerSessions.size() > 0) {
			// Only the first session's server is reported; an empty or null list reports an empty
			// IP and port 0.
			sp = lServerSessions.get(0).getServerProfile();
			if (sp != null) {
				serverIp = sp.getServerIP();
				serverPort = sp.getServerPort();
			}
		}
		sr.setValue(15, IpMapper.getInstance().mapIp(serverIp));
		sr.setValue(16, serverPort);
		sr.setValue(12, cost);
		// A fixed -1 code marks the timeout case, and field 12 carries the total cost instead of a
		// first connect cost.
		sr.setValue(11, -1);
		sr.setValue(17, log);
		ReportManager.getInstance().report(sr);
		LogUtil2.warn("SessionStatstic", "open Session timecost(" + cost
				+ "ms) is more than 30000ms,"
				+ log);
	}
	
	public void reportOpenSessionResult(ServerProfile sp, int error, long costTime,
			Handler dhHandler, RuntimeState rs, RequestSender sender) {
		if (this.log == null) {
			this.log = new String("");
		}

		// cost covers the whole window since reset, whereas costTime is the caller's figure for
		// this attempt; both are reported.
		long cost = System.currentTimeMillis() - startTime;
		int port = 0;
		String ip = new String("");
		if (sp != null) {
			ip = sp.getServerIP();
			port = sp.getServerPort();
		}
		// This local log shadows the field; it collects the network details, and the field keeps
		// the attempt history.
		String log = new String("dnstime:" + this.dnsTime + "ms");
		if (NetworkMonitor.isMobile()) {
			log = log + "|signalStrength = " + NetworkMonitor.getSignalStrength();
		} else if (NetworkMonitor.isWifi()) {
			log = log + "|wifi = " + WifiUtils.getWifiInfo();
		} else if (NetworkMonitor.isEthernet()) {
			log += "|ethernet";
		}

		// snapshot of the attempt log taken before this result is appended
		String sessionLog = this.log;
		int wnsErrCode;
		int result = 0;
		// The success entry is numbered attemptCount + 1 without incrementing the counter, and
		// because sessionLog was copied earlier it lands only in the field, not in this report.
		if (error == 0) {
			appendLog("No." + (attemptCount + 1)
					+ ":" + sp + ",APN = " + NetworkMonitor.getApn() + "; "
					+ "timecost:" + cost + "ms;" + "succ = 1;Network available = " + NetworkMonitor.isNetworkAvailable() + "|");
			result = 1;
			wnsErrCode = getServerTypeCode(sp);
			log += "|cdn_test=1;";
		} else {
			sessionLog += "Open Session failed!";
			wnsErrCode = error;
			result = 0;
			// Starts at 1 so an IOException leaves a non-zero value, which writes cdn_test=0 and
			// takes the non-zero branch of resolveErrorCode.
			int value = 1;
			try {
				value = DraftLayoutRes.retrieveCdnPic();
			} catch (IOException e) {
				LogUtil2.error("SessionStatstic", "Unable to retrieve cdn pic", e);
			}
			LogUtil2.debug("SessionStatstic", "retrieve cdn pic result is " + value);

			// With no network, code 570 replaces the caller's error regardless of the probe
			// result.
			if (NetworkMonitor.isNetworkAvailable()) {
				if (value == 0) {
					log += "|cdn_test=1;";
				} else {
					log += "|cdn_test=0;";
				}
				wnsErrCode = resolveErrorCode(wnsErrCode, rs, value);
			} else {
				log += "|cdn_test=1;";
				wnsErrCode = 570;
			}
		}
		log += sessionLog;

		StatisticRecord sr = ReportManager.getInstance().createRecord();
		sr.setValue(10, "wns.internal.opensession");
		sr.setValue(15, IpMapper.getInstance().mapIp(ip));
		sr.setValue(16, port);
		sr.setValue(9, costTime);
		sr.setValue(12, cost);
		sr.setValue(11, wnsErrCode);
		sr.setValue(17, log);
		ReportManager.getInstance().report(sr);

		// Failures never cancel message 11 or send the timing record, even when they arrive within
		// 30 seconds.
		if (cost < 30000L && result == 1) {
			dhHandler.removeMessages(11);
			sr = ReportManager.getInstance().createRecord();
			sr.setValue(10, "wns.internal.opensession.time");
			sr.setValue(15, IpMapper.getInstance().mapIp(ip));
			sr.setValue(16, port);
			sr.setValue(9, costTime);
			sr.setValue(12, cost);
			sr.setValue(11, wnsErrCode);
			sr.setValue(17, log);
			ReportManager.getInstance().report(sr);
		}
		LogUtil2.warn("SessionStatstic", log + ";total time cost = "
				+ cost + "ms");
	}
	
	/**
	 * Replaces the code by probe result, network and runtime state: result 0 in Foreground gives
	 * 559; result 2 in Background gives 568 on wifi or ethernet and 565 otherwise; any other
	 * non-zero result follows the mobile column (564/565/566). A state outside the three leaves
	 * the input code unchanged.
	 */
	public final int resolveErrorCode(int wnsErrCode, RuntimeState rs, int result){
		if (result == 0) {
			if (rs == RuntimeState.Foreground) {
				wnsErrCode = 559;
			} else if (rs == RuntimeState.Background) {
				wnsErrCode = 560;
			} else if (rs == RuntimeState.PowerSaving) {
				wnsErrCode = 561;
			}
		} else {
			if (result == 2) {
				if (NetworkMonitor.isWifi() || NetworkMonitor.isEthernet()) {
					if (rs == RuntimeState.Foreground) {
						wnsErrCode = 567;
					} else if (rs == RuntimeState.Background) {
						wnsErrCode = 568;
					}else if (rs == RuntimeState.PowerSaving) {
						wnsErrCode = 569;
					}
				}else{
					if (rs == RuntimeState.Foreground) {
						wnsErrCode = 564;
					} else if (rs == RuntimeState.Background) {
						wnsErrCode = 565;
					}else if (rs == RuntimeState.PowerSaving) {
						wnsErrCode = 566;
					}
				}
			} else {
				if (rs == RuntimeState.Foreground) {
					wnsErrCode = 564;
				} else if (rs == RuntimeState.Background) {
					wnsErrCode = 565;
				}else if (rs == RuntimeState.PowerSaving) {
					wnsErrCode = 566;
				}
			}
		}
		return wnsErrCode;
	}
	
	/**
	 * Same table as reportOpenSession plus type 8, which gives 572; null or unknown types give 0.
	 */
	public final int getServerTypeCode(ServerProfile sp) {
		int code = 0;
		if (sp != null) {
			switch (sp.getServerType()) {
			case 1:
				code = 541;
				break;
			case 2:
				code = 542;
				break;
			case 3:
				code = 543;
				break;
			case 4:
				code = 544;
				break;
			case 5:
				code = 545;
				break;
			case 6:
				code = 546;
				break;
			case 8:
				code = 572;
				break;
			}
		}
		return code;
	}
	
	public void reportSpeedTest(
			ArrayList<ThirdPartySpeedTest.b> lSpeedTestResults) {
		// Flushes before adding one record per result, then flushes again and uploads at the end
		// of the call.
		ReportManager.getInstance().flush();

		for (ThirdPartySpeedTest.b sr : lSpeedTestResults) {
			StatisticRecord r = ReportManager.getInstance().createRecord();
			r.setValue(2,
					1000315);
			r.setValue(10, sr.a());
			r.setValue(12, sr.c());
			r.setValue(11, sr.b());
			r.setValue(17, sr.d());
			ReportManager.getInstance().report(r);
		}

		ReportManager.getInstance().flush();
		ReportManager.getInstance().upload();
	}

	public void reportExitPowerSaving(int code, ServerSession session, long cost, long startTime) {
		String ip = "";
		int port = 0;
		if (session != null) {
			ServerProfile sp = session.getServerProfile();
			if (sp != null) {
				ip = sp.getServerIP();
				port = sp.getServerPort();
			}
		}
		// This startTime parameter shadows the field and is compared with
		// SystemClock.elapsedRealtime, so callers must take it from that clock, not
		// System.currentTimeMillis.
		long timeCost = SystemClock.elapsedRealtime() - startTime;
		String msg = "";
		// Codes other than 551 to 553 are still reported unchanged, only with the "wrong error
		// code" message.
		switch (code) {
		case 551:
			msg = "old session is available";
			break;
		case 552:
			msg = "new session is available";
			break;
		case 553:
			msg = "old session is unavailable";
			break;
		default:
			msg = "wrong error code";
			break;
		}

		StatisticRecord sr = ReportManager.getInstance().createRecord();
		sr.setValue(10, "wns.internal.exitpowersaving");
		sr.setValue(15, IpMapper.getInstance().mapIp(ip));
		sr.setValue(16, port);
		sr.setValue(9, cost);
		sr.setValue(12, timeCost);
		sr.setValue(11, code);
		sr.setValue(17, msg);
		ReportManager.getInstance().report(sr);
		LogUtil2.warn("SessionStatstic", "exitPowerSavingStatistic:" + msg + ",timeCost = " + timeCost + "ms");
	}

	public void reportServerSwitch(
			ServerProfile oldServerProfile, ServerProfile newServerProfile, long cost) {
		// Nothing is reported unless both profiles are present; the record is flushed and uploaded
		// at once instead of waiting.
		if (oldServerProfile != null && newServerProfile != null) {
			String msg = new String("old server is " + oldServerProfile + ","
					+ "new server is" + newServerProfile);
			StatisticRecord sr = ReportManager.getInstance().createRecord();
			sr.setValue(10, "wns.internal.crossopr");
			sr.setValue(15, IpMapper.getInstance().mapIp(oldServerProfile.getServerIP()));
			sr.setValue(16, oldServerProfile.getServerPort());
			sr.setValue(9, cost);
			sr.setValue(11, 0);
			sr.setValue(17, msg);
			ReportManager.getInstance().report(sr);
			ReportManager.getInstance().flush();
			ReportManager.getInstance().upload();
		}
	}

	/*****************************内置变量************************************/
	// 失败错误原因
	public final static String[] errorMessages = new String[] { "connect fail",
			"handshake fail", "wrong package", };

	public static SessionStats sInstance = null;
	public int attemptCount = 0; // 上报尝试连接次数
	public long startTime = 0; // 第一次尝试连接开始时间
	/**
	 * Attempt history since reset, capped at 4096 characters by appendLog.
	 */
	public String log = null;
	/**
	 * Connect duration of the first successful attempt since reset; zero means none yet.
	 */
	public long firstCostTime = 0;
	/**
	 * Setup cost recorded by the first qualifying attempt; zero means not yet set, so later
	 * attempts may still fill it.
	 */
	public long dnsTime = 0;


	/**
	 * Keeps only the newest 4096 characters: 4000 held plus a 200-character entry gives 4200, so
	 * the first 104 are dropped. An entry longer than 4096 alone replaces the whole log with its
	 * own tail; a null entry still turns a null log into an empty one.
	 */
	public final void appendLog(String log) {
		if (this.log == null) {
			this.log = new String("");
		}

		if (log == null) {
			return;
		}

		int maxLogLen = 4096;
		int dataLen = log.length();

		if (dataLen > maxLogLen) {
			this.log = log.substring(dataLen - maxLogLen);
			return;
		}

		this.log = this.log + log;
		dataLen = this.log.length();
		if (dataLen > maxLogLen) {
			this.log = this.log.substring(dataLen - maxLogLen);
		}
	}
}
