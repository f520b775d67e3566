/*
 * File helpers: closing a stream while ignoring errors, emptying a directory, reading a name's
 * extension and building the remote object name for an upload. That name combines the folder, app
 * id, custom path, file type and the file's MD5.
 */
package com.tencent.cosupload.util;

import android.util.Log;

import com.tencent.cosupload.core.GlobalValues;

import java.io.Closeable;
import java.io.File;

public class FileUtils {

    public static final String TAG = "FileUtils";

    /**
     * Null is ignored, and a failure while closing is printed instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空一个文件夹
     */
    public static boolean clearDir(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // list() returns null when the path is a plain file, which returns
            // false.
            String[] fileArr = file.list();
            if (fileArr == null) {
                return false;
            }
            // Subdirectories are emptied recursively and then deleted, but their results are
            // ignored. The first file that cannot be deleted returns false, and files already
            // deleted stay gone. The directory at filePath itself is kept.
            for (String relative : fileArr) {
                File fileDelete = new File(filePath, relative);
                if (fileDelete.isDirectory()) {
                    //递归
                    clearDir(fileDelete.getAbsolutePath());
                    fileDelete.delete();
                } else if (!fileDelete.delete()) {
                    Log.e(TAG, "Failed to delete " + relative);
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }


    public static String getFileType(String fileName) {
        // Text after the last dot. Example: "a.tar.gz" gives "gz", and a name with no dot is
        // returned whole.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 生成云端存储对象名
     * 格式: folder/appId+customPath/fileType/fileMD5_fileName
     *
     * @param folder 云端文件夹
     */
    public static String getUploadFileName(File file, String folder) {
        String name = file.getName();
        String fileType = name.substring(name.lastIndexOf(".") + 1);
        String fileMd5 = Md5Utils.getFileMd5(file);
        // Example: folder "img" and file "p.jpg" give img/<dclAppId><customPath>/jpg/<md5>_p.jpg,
        // with the platform separator between parts.
        String fileName = folder + File.separator + GlobalValues.instance.dclAppId + GlobalValues.instance.customPath + File.separator + fileType + File.separator + fileMd5 + "_" + name;
        Log.d(TAG,fileName);
        return fileName;
    }

}
