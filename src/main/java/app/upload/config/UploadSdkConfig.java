/*
 * Keeps process-wide upload settings in static fields and sets up the accelerator at startup. init
 * stores the context and asks the UploadHlAccLoader singleton to load with two resource objects,
 * keeping it only if load returns true. It then reads the version name and package name on a pool
 * thread, so both stay empty strings until that task has run. getUploadHlAcc installs a default
 * implementation when nothing was loaded, so callers never receive null from it.
 */
package app.upload.config;

import android.content.Context;

import app.upload.callback.UploadCallback;
import app.upload.hl.HlRequest;
import app.upload.hl.UploadHlAcc;
import app.upload.hl.UploadHlAccLoader;
import app.upload.hl.model.HlItem;

import java.util.List;
import java.util.Map;

public class UploadSdkConfig {
    public static int port = 8000;
    public static Context appContext;
    public static String appVersion = "";
    public static UploadCallback callback;
    /**
     * Volatile so a write made on one thread is seen by isInitialized on any other.
     */
    public static volatile boolean initialized = false;
    public static String packageName = "";
    public static String proxyHost = "upload-proxy.example";
    public static UploadHlAcc uploadHlAcc;

    /**
     * Any Throwable thrown during setup is swallowed, so a failed init can leave appContext stored
     * while uploadHlAcc stays null.
     */
    public static void init(Context context) {
        try {
            appContext = context;
            if (UploadHlAccLoader.getInstance().load(context, new DraftLayoutRes(), new DraftStringRes())) {
                uploadHlAcc = UploadHlAccLoader.getInstance();
            }
            // Version name and package name are read on a background thread
            UploadThreadPool.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads appContext through getContext, so the context must already be
                        // stored before this task is queued. If it throws, both strings keep their
                        // earlier values, since packageName is assigned only after appVersion
                        // succeeds.
                        UploadSdkConfig.appVersion = UploadSdkConfig.getContext().getPackageManager().getPackageInfo(UploadSdkConfig.getContext().getPackageName(), 0).versionName;
                        UploadSdkConfig.packageName = UploadSdkConfig.getContext().getPackageName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable th) {
        }
    }

    public static final UploadCallback getCallback() {
        return callback;
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    public static UploadHlAcc getUploadHlAcc() {
        // The default is built only while the field is null; later calls return that same object
        // until something replaces it.
        if (uploadHlAcc == null) {
            // Fallback used when no accelerator could be loaded
            uploadHlAcc = new UploadHlAcc() {
                @Override
                public int getInt(String key, int group, int index, int defaultValue) {
                    // Every query returns the caller's default, false, null or 0, while isEnabled
                    // returns true, so callers see an enabled accelerator that yields no items,
                    // switches or reports.
                    return defaultValue;
                }

                @Override
                public List<HlItem> getItems(String key) {
                    return null;
                }

                @Override
                public boolean submit(String key, HlRequest request) {
                    return false;
                }

                @Override
                public boolean report(String event, boolean success, Map<String, String> params, boolean realtime) {
                    return false;
                }

                @Override
                public boolean isSwitchOn(String key) {
                    return false;
                }

                @Override
                public int getState() {
                    return 0;
                }

                @Override
                public String getIdentifier() {
                    return null;
                }

                @Override
                public void refresh() {}

                @Override
                public String getChannel() {
                    return null;
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }

                @Override
                public void release() {}
            };
            MaskConverter.log("UploadSDKInfo", 2, "gIUploadHLAcc is null, use default UploadHLAcc!!");
        }
        return uploadHlAcc;
    }

    public static Context getContext() {
        return appContext;
    }

    public static final void setCallback(UploadCallback uploadCallback) {
        // A null argument is ignored, so once a callback is set it cannot be cleared through this
        // method.
        if (uploadCallback != null) {
            callback = uploadCallback;
        }
    }
}
