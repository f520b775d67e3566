/*
 * Holds process-wide static settings for the app. init stores the application context, a source id
 * and an app key, registers a callback with CKeyFacade that reports the stored key, and then
 * passes the context and the device GUID to it. register adds SourceEntry objects to a registry
 * keyed by entry id, which is created on first use, and getSourceValue and getCurrentSourceValue
 * read values back from it. getGuid and register read the static context, so init should run
 * before them.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.vinfo.ckey.CKeyFacade;

import app.core.source.SourceEntry;
import app.core.util.device.DeviceInfoUtil;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Properties;

public class AppConfig {
   public static String appKey;

   public static String appName = "";

   /**
    * Set in init to the application context, not the Context the caller passed in; stays null
    * until init runs.
    */
   public static Context context;

   public static Map<String, String> extras;

   /**
    * Cache for getGuid; once it is non-empty, later calls return it without hashing again.
    */
   public static String guid;

   /**
    * Null until the first register call with a non-null entry; lookups return null while it is
    * null.
    */
   public static SparseArray<SourceEntry> registry;

   public static int sourceId;

   public static String getAppKey() {
      return appKey;
   }

   public static Context getContext() {
      return context;
   }

   // Device GUID: upper-case hex MD5 of the device identifiers, cached after the first call.
   public static String getGuid() {
      if (!TextUtils.isEmpty(guid)) {
         return guid;
      }
      // If either id call returns null, Java string concatenation inserts the text null, so this
      // string is not empty in that case.
      String deviceInfo = DeviceInfoUtil.getPrimaryId(context) + DeviceInfoUtil.getSecondaryId(context);
      if (!TextUtils.isEmpty(deviceInfo)) {
         try {
            byte[] bytes = deviceInfo.getBytes("UTF-8");
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < digest.length; index++) {
               // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes "ff"
               // rather than "ffffffff".
               String hex = Integer.toHexString(digest[index] & 0xff);
               // Pads single-digit values, e.g. 10 gives "a" and becomes "0a", so each of the 16
               // digest bytes adds exactly two characters, 32 in all.
               if (hex.length() == 1) {
                  hex = "0" + hex;
               }
               builder.append(hex.toUpperCase());
            }
            guid = builder.toString();
         } catch (Throwable throwable) {
            throwable.printStackTrace();
         }
      }

      // The fallback makes the method never return null or empty, and because it is cached, later
      // calls keep returning it even if the device ids become available.
      if (TextUtils.isEmpty(guid)) {
         guid = "wtfguidisemptyhehehe";
      }

      return guid;
   }

   public static int getSourceId() {
      return sourceId;
   }

   public static String getCurrentSourceValue() {
      return getSourceValue(sourceId);
   }

   public static String getVersion() {
      return "1.0.0";
   }

   public static void init(Context appContext, int sourceId, String appKey) {
      context = appContext.getApplicationContext();
      AppConfig.sourceId = sourceId;
      AppConfig.appKey = appKey;
      // The callback reads appKey each time it is called, so it reports the value current at that
      // moment rather than a copy taken here.
      CKeyFacade.a("", "", new g.i.o.b.a.a.a() {
         @Override
         public String a() {
            return AppConfig.getAppKey();
         }

         @Override
         public boolean a(String key, Map<String, String> params) {
            return false;
         }

         @Override
         public Properties b() {
            return null;
         }
      }, null);
      // Placed after context is assigned, because getGuid computes and caches the GUID from that
      // context.
      CKeyFacade.r().a(context, null, getGuid());
   }

   public static boolean register(SourceEntry entry) {
      if (entry == null) {
         return false;
      } else {
         if (registry == null) {
            registry = new SparseArray<>();
         }

         // A duplicate id returns false and keeps the entry already stored; only newly added
         // entries have their key passed to CKeyFacade.
         if (registry.indexOfKey(entry.getId()) < 0) {
            registry.put(entry.getId(), entry);
            CKeyFacade.r().a(context, entry.getKey());
            return true;
         } else {
            return false;
         }
      }
   }

   public static String getSourceValue(int id) {
      SparseArray<SourceEntry> entries = registry;
      // Checking indexOfKey first means an unknown id returns null rather than calling getValue on
      // a missing entry.
      if (entries != null && entries.indexOfKey(id) >= 0) {
         return registry.get(id).getValue();
      }
      return null;
   }

   public interface Logger2 {
      int d(String tag, String msg);

      int e(String tag, String msg);

      int i(String tag, String msg);

      int v(String tag, String msg);

      int w(String tag, String msg);
   }
}
