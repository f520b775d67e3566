/*
 * Keeps two per-user records for push de-duplication. The first is a single latest push time under
 * "push_time_" plus a key in Option, with a one-time migration from a legacy preference. The
 * second is a list of recently seen message add-times, cached in a HashMap and serialized to one
 * file per uin. The instance is created lazily, and the public methods that touch either record
 * are synchronized, because BusinessPush calls them from executor tasks as well as its own thread.
 */
package com.tencent.wnsnetsdk.data.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.wnsnetsdk.data.Option;

import wns.core.WnsGlobal2;
import app.util2.FileUtils2;
import app.util2.Lazy;
import app.util2.ProcessUtils;
import app.log.LogUtil2;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PushFilter {

	/**
	 * Includes the process name, so each process keeps its own files, e.g. "push_time_cache_" +
	 * process name + "_123" for uin 123.
	 */
	public static final String cachePrefix = "push_time_cache_"+ProcessUtils.getProcessName(WnsGlobal2.getAppContext())+"_";
	public Map<Long, LinkedList<Long>> cache = new HashMap<Long, LinkedList<Long>>();

	public static final Lazy<PushFilter> instanceHolder = new Lazy<PushFilter>() {
		@Override
		public PushFilter create() {
			return new PushFilter();
		};
	};

	private PushFilter() {
	}

	public static PushFilter getInstance() {
		return instanceHolder.get();
	}

	/**
	 * Duplicates are ignored; the 101st entry drops the oldest from the head, so at most 100
	 * add-times are kept, and the file is rewritten only when the list changed.
	 */
	public synchronized void addPush(long uin, long pushtime) {
		try {
			LinkedList<Long> plist = getPushList(uin);
			if (!plist.contains(pushtime)) {
				plist.add(pushtime);
				if (plist.size() > 100) {
					plist.remove(0);
				}
				writeCache(uin, plist);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Null when the files directory is unavailable, in which case reads yield nothing and writes
	 * are skipped.
	 */
	public final File getCacheFile(long uin) {
		File pathFile = WnsGlobal2.getAppContext().getFilesDir();
		if (pathFile == null) {
			return null;
		}
		return new File(pathFile, cachePrefix + uin);
	}

	/**
	 * A missing or unreadable file is logged and gives null, which getPushList turns into an empty
	 * list.
	 */
	public final LinkedList<Long> readCache(long uin) {
		try {
			File cf = getCacheFile(uin);
			if (cf != null) {
				return (LinkedList<Long>) FileUtils2.readObject(cf);
			}
		} catch (Exception e) {
			LogUtil2.log(16, "PushFilter", "", e);
		}
		return null;
	}

	public final void writeCache(long uin, LinkedList<Long> value) {
		File cf = getCacheFile(uin);
		if (cf != null) {
			FileUtils2.writeObject(cf, value);
		}
	}

	/**
	 * Not synchronized itself; callers hold the lock. The file is read once per uin, after which
	 * the in-memory list is the one read and extended.
	 */
	public final LinkedList<Long> getPushList(long uin) {
		LinkedList<Long> mcache = cache.get(uin);
		if (mcache == null) {
			mcache = readCache(uin);
			if (mcache == null)
				mcache = new LinkedList<Long>();
			cache.put(uin, mcache);
		}
		return mcache;
	}

	public synchronized boolean pushExist(long uin, long pushtime) {
		try {
			LinkedList<Long> plist = getPushList(uin);
			return plist.contains(pushtime);
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public final String getPushTimeKey(String uin) {
		return  "push_time_" + uin ;
	}

	public synchronized long getPushTime(String uin) {
		// Zero means no value under this key, so the legacy "pushTime" in "wns_data" is tried,
		// copied under this key and then deleted; whichever key reads zero first receives it.
		long pushTime = Option.getLong(getPushTimeKey(uin), 0l);
		if (pushTime == 0) {
			LogUtil2.log(4, "PushFilter", "check key 'pushTime'", null);
			SharedPreferences sharedPref = WnsGlobal2.requireContext().getSharedPreferences("wns_data",Context.MODE_PRIVATE);
			pushTime = sharedPref.getLong("pushTime", 0l);
			if (pushTime > 0) {
				setPushTime(uin, pushTime);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.remove("pushTime").commit();
			}
		}
		
		LogUtil2.log(4, "PushFilter", "getPushTime pushTime = " + pushTime + ",uin="+uin, null);
		return pushTime;
	}

	public synchronized void setPushTime(String uin, long pushTime) {
		LogUtil2.log(4, "PushFilter", "set pushTime = " + pushTime +",uin="+uin, null);
		// commit writes synchronously, so the new time is stored before the caller sends its ack.
		Option.putLong(getPushTimeKey(uin), pushTime).commit();
	}
}
