/*
 * Keeps two configuration copies, a network-layer one and a business one. Each is saved to its own
 * private app file in Config's hand-written binary layout and is guarded by its own lock. The
 * singleton loads the network copy during construction and loads the business copy lazily on first
 * use. Raw byte-map updates are decoded on a background executor, merged into both copies and
 * saved, and observers are then sent a snapshot of the business values. Cookies and the scene flag
 * are reported only when both copies agree.
 */
package com.tencent.weldaria.config;

import android.content.Context;

import app.log.LogUtil2;
import app.net.connect.OperatorManager;
import app.tracer.file.TracerLog;
import wns.core.WnsGlobal2;
import wns.core.executor.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;

/**
 * Description:	配置数据管理类
 */
public class ConfigManager extends Observable {
	/**
	 * Built during class initialization, so the constructor reads the network config file as soon
	 * as this class is first touched.
	 */
	public static ConfigManager instance = new ConfigManager();

	/**
	 * Stream layout: flag int, version int, cookies UTF, section count, then for each section a
	 * UTF name, an entry count and that many UTF key plus object pairs.
	 */
	public static final class Config implements Externalizable {
		public static final long serialVersionUID = 7089438007967540671L;
		/**
		 * readConfigFile rejects any file whose stored version differs, so changing this number
		 * discards previously saved files.
		 */
		static final int VER_CODE = 7;

		public int mSceneFlag = 0;
		public String Cookies = null;
		public int version = VER_CODE;
		/**
		 * Maps section name to that section's key/value settings.
		 */
		public Map<String, Map<String, Object>> value = null;		
		
		/**
		 * 构造方法
		 */
		public Config() {
			value = new HashMap<String, Map<String, Object>>();
			Cookies = "";
			mSceneFlag = 0;
		}

		/**
		 * Fields are read in exactly the order writeExternal writes them; the version is only read
		 * here, and readConfigFile checks it afterwards.
		 */
		@Override
		public void readExternal(ObjectInput paramObjectInput) throws IOException,
				ClassNotFoundException {
			//先读取成员变量
			int cnt = 0;
			int allItemCount = 0;
			mSceneFlag = paramObjectInput.readInt();
			version = paramObjectInput.readInt();
			Cookies = paramObjectInput.readUTF();
			cnt = paramObjectInput.readInt();
			// A section count of 0, or of 1000 and above, leaves value empty and reads nothing
			// more from the stream.
			if (cnt > 0 && cnt < 1000) {
				// 子map在各个key之间沿用
				Map<String, Object> item = null;
				while (cnt-- > 0) {
					String key = paramObjectInput.readUTF();
					int k = 0;
					k = paramObjectInput.readInt();
					// If the very first section has a count outside 1..999, item is still null, so
					// that section name is not stored at all.
					if (k > 0 && k < 1000) {
						item = new HashMap<String, Object>();
						while (k-- > 0) {
							String skey = paramObjectInput.readUTF();
							item.put(skey, paramObjectInput.readObject());
							allItemCount++;
						}
					}

					if (key != null && item != null) {
						value.put(key, item);
					}
				}
			}
			// Only the cookie hash is logged, so the cookie text never reaches the log.
			LogUtil2.info(TAG, "read cfg.size " + allItemCount + ",cookies.hash=" + (Cookies != null ? Cookies.hashCode() : 0) + ",flag=" + mSceneFlag);
		}

		@Override
		public void writeExternal(ObjectOutput paramObjectOutput)
				throws IOException {
			//先写入成员变量
			int allItemCount = 0;
			paramObjectOutput.writeInt(mSceneFlag);
			paramObjectOutput.writeInt(version);
			// A null cookie is written as an empty string, because writeUTF cannot take null.
			paramObjectOutput.writeUTF(Cookies != null ? Cookies : "");
			int cnt = value.size();
			paramObjectOutput.writeInt(cnt);
			if (cnt > 0) {
				for (Iterator<Entry<String, Map<String, Object>>> it = value
						.entrySet().iterator(); it.hasNext();) {
					Entry<String, Map<String, Object>> entry = it.next();
					String key = entry.getKey();
					Map<String, Object> item = entry.getValue();
					paramObjectOutput.writeUTF(key);
					if (item != null) {
						int k = item.size();
						paramObjectOutput.writeInt(k);
						for (Iterator<Entry<String, Object>> it1 = item
								.entrySet().iterator(); it1.hasNext();) {
							Entry<String, Object> entry2 = it1.next();
							String skey = entry2.getKey();
							paramObjectOutput.writeUTF(skey);
							paramObjectOutput.writeObject(entry2.getValue());
							allItemCount++;
						}
					} else {
						// A null section is written as a zero entry count with no pairs following.
						paramObjectOutput.writeInt(0);
					}
				}
			}
			LogUtil2.info(TAG, "save cfg.size " + allItemCount + ",cookies.hash=" + (Cookies != null ? Cookies.hashCode() : 0) + ",flag=" + mSceneFlag);
		}
	}
	
	public static final String TAG = "ConfigManager";
	// 业务默认配置
	public Config busiConfig = null;
	// 备份默认配置
	public Config config = null;
	// 操作器
	public OperatorManager store = null;
	// 业务默认配置文件名
	public String busiFileName = "WeldaRia_configBusiV1";
	// 备份默认配置文件名
	public String wnsFileName = "WeldaRia_configWnsV1";
	
	/**
	 * Set in init; while it is null, readConfigFile returns null and saveConfigFile writes
	 * nothing.
	 */
	public Context context = null;
	// 备份默认配置同步锁
	public Object configLock = null;
	// 业务默认配置同步锁
	public Object busiConfigLock = null;

	/**
	 * 构造方法
	 */
	public ConfigManager() {
		// Both locks must exist before init(), because loadConfig synchronizes on configLock and
		// synchronizing on null throws.
		configLock = new Object();
		busiConfigLock = new Object();	
		long nTime = System.currentTimeMillis();
		store = new OperatorManager();// 提前初始化，
		init();
		nTime = System.currentTimeMillis() - nTime;
		TracerLog.warn(TAG + " init=" + nTime);
	}

	/**
	 * 获取单例模式
	 * @return ConfigManager
	 */
	public static ConfigManager getInstance() {
		return instance;
	}
	
	/**
	 * 初始化
	 */
	public void init() {		
		context = WnsGlobal2.requireContext();
		loadConfig();// 加载WNS网络库默认配置		
	}
	
	/**
	 * 加载备份默认配置
	 */
	public final void loadConfig() {	
		// On any read failure this falls back to an empty Config, so config is non-null once
		// loading finishes.
		synchronized (configLock) {
			config = readConfigFile(wnsFileName, context);
			if (config != null) {
				LogUtil2.info(TAG, "config file exists!");
			} else {
				config = new Config();
				LogUtil2.error(TAG, "config file not exists!");
			}			
	    }
	}

	/**
	 * 确保业务默认配置文件加载正常
	 */
	public final void ensureBusiLoaded(){
		// Loads lazily on first use; calling loadBusiConfig while holding this lock works because
		// Java monitors are reentrant.
		synchronized (busiConfigLock) {
			if (busiConfig == null)
				loadBusiConfig();
		}
	}

	/**
	 * 加载业务默认配置
	 */
	public final void loadBusiConfig(){
		synchronized (busiConfigLock) {
			busiConfig = readConfigFile(busiFileName, context);
			if (null != busiConfig) {
				LogUtil2.info(TAG, "busi config file exists!");
			} else {
				busiConfig = new Config();
				LogUtil2.error(TAG, "busi config file not exists!");
			}
		}
	}
	
	/**
	 * 读取本地文件
	 * @param fileName 文件名
	 * @param context context
	 * @return 读取到的Config对象（若为空则读取不到）
	 */
	public Config readConfigFile(String fileName, Context context) {
		// Returns null for missing arguments, a missing file, any read error or OutOfMemoryError,
		// or a version mismatch; both loaders then substitute an empty Config.
		if (fileName == null || context == null) {
			return null;
		}
		Config config = null;
		FileInputStream fileStream = null;
		ObjectInputStream is =null;
		try {
			// Checks existence under getFilesDir, the same directory that openFileInput reads by
			// name.
			String file = context.getFilesDir().getAbsolutePath() + File.separator +fileName;
			File realFile = new File(file);
			if (!realFile.exists()) {
				LogUtil2.info(TAG, realFile.getAbsolutePath() + " not exist");
				return null;
			}
			fileStream= context.openFileInput(fileName);
			if (fileStream == null) {
				LogUtil2.info(TAG, "read null");
				return null;
			}
			is = new ObjectInputStream(new BufferedInputStream(fileStream));
			config = new Config();
			config.readExternal(is);			
			
			try {
				// The version is checked only after the whole object has been read, so an old file
				// is fully parsed before it is rejected.
				if (config.version != Config.VER_CODE) {
					LogUtil2.warn(TAG, "config versionCode not match, savedCode=" + config.version + ", expected versionCode=" + Config.VER_CODE);
					return null;
				}
			} catch (Exception e) {
				LogUtil2.warn(TAG, "read config version code fail");
				return null;				
			}

		} catch (Exception e) {
			LogUtil2.error(TAG, "loadConfig fail", e);
			config = null;
		} catch (OutOfMemoryError e) {
			LogUtil2.error(TAG, "loadConfig fail", e);
			config = null;
		} finally {
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					LogUtil2.error(TAG, "loadConfig fail", e);
				}
			}

		}
		return config;
	}
	
	/**
	 * 获取cookies
	 * @return cookies
	 */
	public String getCookies() {
		// Each copy is read under its own lock. A cookie is returned only when both copies are
		// non-null and equal: "a" and "a" gives "a", while "a" and null gives "".
		String cookies1 = null;
		String cookies2 = null;
		synchronized (configLock) {
			cookies1 = config.Cookies;
		}
		synchronized (busiConfigLock){
			ensureBusiLoaded();
			cookies2 = busiConfig.Cookies;
		}
		String cookies;
		if (cookies1 != null && cookies2 != null && cookies1.equals(cookies2)) {
			cookies = cookies1;
		} else {
			cookies = "";
		}
		LogUtil2.info(TAG, "cookies.hash = " + cookies.hashCode());
		return cookies;
	}
	
	/**
	 * 获取场景标志位
	 * @return 场景标志位
	 */
	public int getSceneFlag() {
		// Returns the flag only when both copies match: 3 and 3 gives 3, while 3 and 5 gives 0.
		int sceneFlag = 0;
		synchronized (configLock) {
			sceneFlag = config.mSceneFlag;
		}
		
		synchronized (busiConfigLock){
			ensureBusiLoaded();
			if(sceneFlag != busiConfig.mSceneFlag){
				sceneFlag = 0;
			}
		}
		LogUtil2.info(TAG, "sceneFlag = " + sceneFlag);
		return sceneFlag;
	}

	/**
	 * 获取操作器
	 * @return 操作器
	 */
	public OperatorManager getStore() {
		return store;
	}

	/**
	 * 打印出所有拉取到的更新配置
	 * @param valuesInView 要打印的配置
	 */
	public final void printConfig(final Map<String, Map<String, Object>> valuesInView) {
		
		if (valuesInView == null || valuesInView.isEmpty()) {
			return;
		}
		// Logging runs on the executor thread, so this call returns before anything is printed.
		TaskExecutor.getExecutor().execute(new Runnable() {
			public void run() {
			long nTime = System.currentTimeMillis();
			
				StringBuilder sb = new StringBuilder();
				for (Entry<String, Map<String, Object>> e1 : valuesInView
						.entrySet()) {
					// One builder is reused for every section and cleared here, so each log line
					// holds a single section.
					sb.setLength(0);
					sb.append("main key = ");
					sb.append(e1.getKey());
					sb.append("{");
					
					// 这些配置只打印值的hash
					if ("DownloadDirectIP_a".equals(e1.getKey()) || "PhotoABSvrList".equals(e1.getKey())
							|| "PhotoSvrList".equals(e1.getKey()) || "ExtraConfig".equals(e1.getKey())) {
						sb.append("only value hash || ");
						final Map<String,Object> value = (Map<String, Object>) e1.getValue();
						if (value != null) {
							for (Entry<String, Object> e2 : value.entrySet()) {
								sb.append(e2.getKey());
								sb.append("=");
								sb.append(e2.getValue().hashCode());
								sb.append(",");
							}
						}
					} else {
						sb.append("values || ");
						sb.append(e1.getValue());
					}
			
					sb.append("}");
					LogUtil2.info(TAG,  sb.toString());
				}
			
			nTime = System.currentTimeMillis() - nTime;
			LogUtil2.warn(TAG, "configManager print  time cost="+nTime);
			
			}
		});
	}

	/**
	 * cmd更新配置
	 * @param update 更新的配置
	 */
	public final void applyUpdate(Map<String, Map<String, Object>> update) {
		// Only the seven sections named below are copied into the network config; any other
		// section in update is ignored for this copy. Its one shown caller holds configLock.
		if (update == null || update.isEmpty()) {
			return;
		}

		this.mergeSection("LoginState", update.get("LoginState"), config);
		this.mergeSection("WNSSettting", update.get("WNSSettting"), config);

		this.mergeSection("TraceLog", update.get("TraceLog"), config);
		this.mergeSection("ReportSetting", update.get("ReportSetting"), config);
		this.mergeSection("WNSNewReportSetting", update.get("WNSNewReportSetting"), config);
		this.mergeSection("WNSServerList", update.get("WNSServerList"), config);
		this.mergeSection("WifiOptimalSer", update.get("WifiOptimalSer"), config);

		// The save happens unconditionally, even when none of the named sections were present,
		// unlike saveIfChanged.
		saveConfigFile(wnsFileName, config);
	}

	/**
	 * 通知更新配置
	 * @param up    要更新的配置
	 */
	public void notifyCfgUpdate(Map<String, Map<String, Object>> up) {
		try {
			LogUtil2.info(TAG,"notify cfg update");
			// Observable skips notification unless setChanged is called first. Observers run
			// synchronously on this thread, and an exception they throw is logged here.
			this.setChanged();
			this.notifyObservers(up);

		} catch (Exception e) {
			LogUtil2.error(TAG,"notifyUpdateConfig fail!",e);

		}
	}

	/**
	 * 复制一份Map
	 * @param value map
	 * @return 复制了一份的Map
	 */
	public final Map<String, Map<String, Object>> copyMap(Map<String,Map<String,Object>> value){		
		// Returns null rather than an empty map for null or empty input. Null or empty sections
		// are dropped, and the inner maps are new, but their values are the same object
		// references.
		Map<String, Map<String, Object>> out = null;
		if(value == null || value.isEmpty())
			return out;	
		out = new HashMap<String, Map<String,Object>>();
		for(Entry<String,Map<String,Object>> entry : value.entrySet()){
			Map<String, Object> subMap = entry.getValue();
			Map<String,Object> newSubMap = null;
			if(subMap == null || subMap.isEmpty()){
				continue;
			}else {
				newSubMap = new HashMap<String, Object>();
				newSubMap.putAll(subMap);
			}
			//上层不要修改业务默认配置
			out.put(entry.getKey(), newSubMap);
		}
		
		return out;
	}

	/**
	 * 更新配置
	 * @param cookies      Cookies
	 * @param sceneFlag     场景标志位
	 * @param mExtRaws		需要更新的Cfg配置
	 */
	public void applyCfgUpdate(final String cookies, final int sceneFlag, final Map<String, byte[]> mExtRaws) {
		// An empty update returns here, so cookies and the scene flag are not updated either.
		if (mExtRaws == null || mExtRaws.isEmpty()) {
			return;
		}

		TaskExecutor.getExecutor().execute(new Runnable() {
			public void run() {
				// Decoding and both merges run on the executor thread, not on the caller's thread.
				final Map<String, Map<String, Object>> cfgValues = decodeRaw(mExtRaws);

				LogUtil2.info(TAG, "onUpdateCfg, cookies.hash = " + (cookies == null? 0:cookies.hashCode()) + ", flag=" + sceneFlag
						+ ", printing all new cfg values...");
				printConfig(cfgValues);

				//defaultconfig
				synchronized (configLock) {
					// Cookies and the flag are written to both copies, so getCookies and
					// getSceneFlag see matching values afterwards.
					config.mSceneFlag = sceneFlag;
					config.Cookies = cookies;
					applyUpdate(cfgValues);
				}

				//busiconfig
				Map<String,Map<String, Object>> copyMap = null;
				synchronized (busiConfigLock){
					ensureBusiLoaded();
					busiConfig.mSceneFlag = sceneFlag;
					busiConfig.Cookies = cookies;

					// 保存到业务默认配置文件
					saveIfChanged(cfgValues, busiFileName, busiConfig);

					// The snapshot is taken inside the lock, so observers receive maps that later
					// merges do not alter.
					copyMap = copyMap(busiConfig.value);
				}
			
				// 通知各个模块
				notifyCfgUpdate(copyMap);					
			}
		});

	}

	/**
	 * 解析原始的Map
	 * @param mExtRaws 要解析的Map
	 * @return 解析后的Map
	 */
	public final Map<String, Map<String, Object>> decodeRaw(Map<String, byte[]> mExtRaws) {
		
		if (mExtRaws == null || mExtRaws.size() == 0) {
			return null;
		}

		// Capacity is sized so the default 0.75 load factor never forces a rehash; for example, 3
		// raw sections give a capacity of 5.
		Map<String, Map<String, Object>> out = new HashMap<String, Map<String, Object>>((int) (mExtRaws.size() / 0.75) + 1);
		for (String key : mExtRaws.keySet()) {
			g.f.a.a.c decoder = new g.f.a.a.c();
			decoder.a("UTF-8");
			decoder.a(mExtRaws.get(key));
			if (!decoder.c()) {
				Map<String, Object> khash = new HashMap<String, Object>((int) (decoder.d() / 0.75) + 1);

				for (String key1 : decoder.b()) {
					if (decoder.c(key1) != null) {
						khash.put(key1, decoder.c(key1));
					}
				}

				// A section that yields no non-null values is left out of the result entirely.
				if (!khash.isEmpty()) {
					out.put(key, khash);
				}
			}
		}
		return out;
	}
	
	/**
	 * 应用更新
	 * @param update        需要更新的配置
	 * @param saveFileName  保存的配置文件名
	 * @param config		要更新的配置
	 */
	public void saveIfChanged(Map<String, Map<String, Object>> update,
			String saveFileName, Config config) {
		if (update == null) {
			return;
		}
		
		//应用配置更新
		final boolean updated = mergeConfig(update, config);
		// The file is rewritten only when at least one section was actually replaced.
		if (updated) {
			saveConfigFile(saveFileName, config);
		}
	}

	/**
	 * 保存配置
	 * @param fileName	要保存的文件名
	 * @param gen		要保存的配置对象
	 */
	public final void saveConfigFile(String fileName, Externalizable gen) {
		ObjectOutputStream stream = null;
		try {
			LogUtil2.info(TAG,"saving cfg to file " + fileName);
			// Without a context the method returns quietly, and the config stays in memory only.
			if (context == null) {
				return;
			}
			// MODE_PRIVATE overwrites any existing file rather than appending to it.
			FileOutputStream outputStream = context.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			stream = new ObjectOutputStream(new BufferedOutputStream(
					outputStream));
			gen.writeExternal(stream);
		} catch (Exception e) {
			LogUtil2.error(TAG,"saveConfig fail",e);
		} finally {
			if (stream != null) {
				try {
					// Closing flushes the buffered bytes to the file; without this close, the
					// written config could stay unsaved in the buffer.
					stream.close();
				} catch (IOException e) {
					LogUtil2.error(TAG,"saveConfig fail",e);
				}
			}
		}
	}

	/**
	 * 合并并更新更新版本
	 * @param cfgValues		cfgValues
	 * @param config		要更新的配置
	 * @return 是否有配置被更新
	 */
	public final boolean mergeConfig(Map<String, Map<String, Object>> cfgValues,
			Config config) {
		if (config.value == null) {
			return false;
		}
		boolean updated = false;
		// Returns true if any section was replaced; null or empty sections do not count as an
		// update.
		if (cfgValues != null) {
			for (String key : cfgValues.keySet()) {
				boolean isupdate = mergeSection(key, cfgValues.get(key), config);
				if (isupdate) {
					updated = true;
				}
			}
		}
		return updated;
	}

	/**
	 * 合并
	 * @param key		要合并的Key值
	 * @param subMap	要合并的子map
	 * @param config	要更新的配置
	 * @return 是否合并完成
	 */
	public final boolean mergeSection(String key, Map<String, Object> subMap, Config config) {
		if (config.value == null) {
			return false;
		}
		// The whole section is replaced, not merged key by key. For example, old {a=1,b=2} with
		// new {b=3} becomes {b=3}.
		if (subMap != null && !subMap.isEmpty()) {
			Map<String, Object> backupsubmap = new HashMap<String, Object>();
			//update版本的原始数据可能会在外层被修改，因此直接使用其有干扰，需要新建不同的map来防干扰
			backupsubmap.putAll(subMap);
			config.value.put(key, backupsubmap);
			return true;
		}
		return false;
	}

	/**
	 * 获取默认配置
	 * @return 默认配置
	 */
	public Map<String, Map<String, Object>> getBusiValues() {

		//只能对busi进行操作
		synchronized (busiConfigLock){
			// Callers get a copy, or null when the business values are empty, so changing the
			// result never touches the stored config.
			ensureBusiLoaded();

			return copyMap(busiConfig.value);
		}
	}

}
