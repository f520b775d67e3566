/*
 * Splits a file into consecutive FilePart ranges of a fixed length. The last part holds any
 * remainder.
 */
package com.tencent.cosupload.upload;

import com.tencent.cosupload.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分块上传工具类
 */
public class FilePartUtil {

    /**
     * 文件分块
     *
     * @param file   等待被分块的文件
     * @param length 指定每个分块的大小
     * @return 分块列表
     */
    public static List<FilePart> getFilePart(File file, long length) {

        long fileSize = file.length();
        LogUtil.d("fileSize = " + fileSize);
        // Example: a 10,000-byte file with length 4096 gives 2 full parts and a remainder of 1808,
        // so 3 parts. An empty file gives none.
        long taskCount = fileSize / length;
        //不足一块的剩余部分也算作一块
        if (fileSize % length > 0) {
            taskCount++;
        }

        List<FilePart> filePartList = new ArrayList<>();
        FilePart part;

        for (long i = 0; i < taskCount; i++) {
            part = new FilePart(file, i, length);
            filePartList.add(part);
        }
        return filePartList;
    }

}
