package app.feedback.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.feedback.base.GlobalValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Files of the feedback module, kept in the app's cache folder "feedback".
 */
public class FileUtil {

    private static File dir(Context context) {
        File dir = new File(context.getCacheDir(), "feedback");
        dir.mkdirs();
        return dir;
    }

    /** A new, empty file for a doodled picture; null when it can't be made. */
    public static File createImageFile(Context context) {
        File file = new File(dir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            return file.createNewFile() || file.isFile() ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Where the screen recording is written. */
    public static String getOutputPath() {
        return new File(dir(GlobalValues.instance.context),
                "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /** Saves a screenshot as PNG and gives its path; null when it can't be written. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(dir(context), "screenshot_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The path of a picked file: a file URI's own path, else a copy of the content in the cache
     * folder; null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(dir(context), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The toggles (GlobalValues.toggleInfo) written to a file; "" when there are none. */
    public static String getToggleInfoPath() {
        Map<String, String> info = GlobalValues.instance.toggleInfo;
        if (info == null || info.isEmpty()) {
            return "";
        }
        return write("toggle_info.txt", JsonUtil.getGson().toJson(info));
    }

    /** The A/B test info (GlobalValues.abTestInfo) written to a file; "" when there is none. */
    public static String getAbTestInfoPath() {
        String info = GlobalValues.instance.abTestInfo;
        if (info == null || info.isEmpty()) {
            return "";
        }
        return write("abtest_info.txt", info);
    }

    private static String write(String name, String text) {
        Context context = GlobalValues.instance.context;
        if (context == null) {
            return "";
        }
        File file = new File(dir(context), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
