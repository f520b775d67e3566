/*
 * Routes log calls either to a host logger or to one of two client trace logs. Each level method
 * first asks WnsGlobal2.getRuntimeConfig for a HostLogger, and when one exists it receives the
 * message with "[wns2]" put before the tag. Otherwise the lazily built singleton decides: if its
 * enabled flag is set the message goes to WnsClientLog, else to ClientLogger, each as a trace call
 * with a numeric level and the tag unchanged. The host logger is looked up again on every call, so
 * installing or removing one takes effect at once.
 */
package app.log;

import com.tencent.weldaria.client.WnsClientLog;

import app.wns.sdk.client.ClientLogger;

import wns.core.WnsGlobal2;

public class LogUtil2{
	public static LogUtil2 instance;

	/**
	 * Double-checked creation; the first call fixes the enabled flag, because the constructor
	 * reads the main-process state only once.
	 */
	public static LogUtil2 getInstance() {
		if (instance == null) {
			synchronized (LogUtil2.class) {
				if (instance == null) {
					instance = new LogUtil2();
				}
			}
		}
		return instance;
	}
	/**
	 * Level 16 on the trace path; the overloads without a throwable pass null for it.
	 */
	public static final void error(String tag, String info) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.error("[wns2]" +tag, info);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(16, tag, info, null);
			} else {
				ClientLogger.getInstance().trace(16, tag, info, null);
			}

		}
	}

	public static final void warn(String tag, String info) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.warn("[wns2]" +tag, info);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(8, tag, info, null);
			} else {
				ClientLogger.getInstance().trace(8, tag, info, null);
			}

		}
	}

	public static final void debug(String tag, String info) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.debug("[wns2]" +tag, info);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(2, tag, info, null);
			} else {
				ClientLogger.getInstance().trace(2, tag, info, null);
			}

		}
	}

	public static final void info(String tag, String info) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.info("[wns2]" +tag, info);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(4, tag, info, null);
			} else {
				ClientLogger.getInstance().trace(4, tag, info, null);
			}

		}
	}

	public static final void verbose(String tag, String info) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.verbose("[wns2]" +tag, info);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(1, tag, info, null);
			} else {
				ClientLogger.getInstance().trace(1, tag, info, null);
			}

		}
	}


	public static final void warn(String tag, String info, Throwable tr) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.warn("[wns2]" +tag, info, tr);
		} else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(8, tag, info, tr);
			} else {
				ClientLogger.getInstance().trace(8, tag, info, tr);
			}

		}
	}


	public static final void error(String tag, String info, Throwable tr) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			logger.error("[wns2]" +tag, info, tr);
		}
		else {
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(16, tag, info, tr);
			} else {
				ClientLogger.getInstance().trace(16, tag, info, tr);
			}

		}
	}

	// Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error; anything else is logged as verbose.
	public static void log(int level, String tag, String info, Throwable throwable) {
		HostLogger logger = WnsGlobal2.getRuntimeConfig();
		if (logger != null) {
			switch (level) {
				case 16:
					logger.error("[wns2]" +tag, info, throwable);
					break;
				case 8:
					logger.warn("[wns2]" +tag, info, throwable);
					break;
				case 4:
					logger.info("[wns2]" +tag, info, throwable);
					break;
				case 2:
					logger.debug("[wns2]" +tag, info, throwable);
					break;
				case 1:
					logger.verbose("[wns2]" +tag, info, throwable);
					break;
				default:
					logger.verbose("[wns2]" +tag, info, throwable);
					break;
			}
		}
		else {
			// On the trace path the level is passed through unchanged, so a value such as 32 is
			// not turned into verbose here as it is on the host-logger path.
			if (getInstance().isEnabled()) {
				WnsClientLog.getInstance().trace(level, tag, info, throwable);
			} else {
				ClientLogger.getInstance().trace(level, tag, info, throwable);
			}

		}
	}





	/**
	 * Starts true, but the constructor overwrites it with WnsGlobal2.isMainProcess(), so by
	 * default the main process writes through WnsClientLog and other processes through
	 * ClientLogger.
	 */
	public boolean enabled = true;


	public LogUtil2() {
		enabled = WnsGlobal2.isMainProcess();
	}


	public boolean isEnabled() {
		return enabled;
	}

}
