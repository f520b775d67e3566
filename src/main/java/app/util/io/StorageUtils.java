/*
 * Checks whether external storage can be used, and closes streams while printing and swallowing
 * errors. The storage check first asks Environment whether storage is mounted. If that is not
 * reported, or the call throws, it falls back to testing whether the external storage directory
 * exists on disk.
 */
package app.util.io;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;

public class StorageUtils {
    /**
     * 判断是否有可用的sd卡存储，Environment.getExternalStorageState()在某些ROM下会发生异常
     * 所以为了系统稳定性，这里捕获所有异常，为了避免逻辑错乱，如果发生异常，则进一步判断是否有sdcard单独做判断
     *
     * @return 是否可用
     */
    public static boolean isSdCardAvailable() {
        boolean externalStorageAvailable = false;
        try {
            externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable e) {
        }
        // A mounted state returns true at once. Otherwise the existence check below can still
        // return true, for example when the state query threw.
        if (externalStorageAvailable) {
            return externalStorageAvailable;
        }

        try {
            File externalStorageDir = null;
            try {
                externalStorageDir = Environment.getExternalStorageDirectory();
            } catch (Exception e) {
                e.printStackTrace();

                // The two fixed paths are tried only when getExternalStorageDirectory throws; the
                // first one that exists is used, and if neither exists the result stays false.
                externalStorageDir = new File("/mnt/sdcard");
                if (!externalStorageDir.exists()) {
                    externalStorageDir = new File("/storage/sdcard0");
                    if (!externalStorageDir.exists()) {
                        externalStorageDir = null;
                    }
                }
            }

            if (externalStorageDir != null) {
                // A directory that exists counts as available; mount state and write access are
                // not checked on this path.
                if (externalStorageDir.exists()) {
                    externalStorageAvailable = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return externalStorageAvailable;
    }

    /**
     * 打印并直接吞噬掉 close 流时的异常
     *
     * @param stream 待关闭的IO 流
     */
    public static void closeQuietly(Closeable stream) {
        // A null stream is ignored without printing anything.
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
