/*
 * Uploads a file larger than one block in three stages. A POST with the "uploads" query obtains an
 * UploadId, and then one PUT per FilePart sends each block with its partNumber. A final POST with
 * the uploadId sends XML that lists the collected ETags. The constructor cuts the parts by
 * GlobalValues blockSize. Each part's response headers store its ETag in uploadMap under its part
 * number and tick countTask, whose callback builds the XML and starts completion. upload sets
 * uploadId and callback, which the later stages read, so it must run first.
 */
package com.tencent.cosupload.core;

import android.util.Log;

import com.tencent.cosupload.bean.HttpParams;
import com.tencent.cosupload.bean.KeyResult;
import com.tencent.cosupload.callback.Callback;
import com.tencent.cosupload.callback.UploadCallback;
import com.tencent.cosupload.upload.FilePart;
import com.tencent.cosupload.upload.FilePartUploader;
import com.tencent.cosupload.upload.FilePartUtil;
import com.tencent.cosupload.util.CountTask;
import com.tencent.cosupload.util.FileUtils;
import com.tencent.cosupload.util.HttpUtil;
import com.tencent.cosupload.util.LogUtil;
import com.tencent.cosupload.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipartUploadRequest extends UploadRequest {

    public static final String TAG = "MultipartUploadRequest";
    /**
     * Parts are kept in file order; index i is sent as part number i + 1.
     */
    public List<FilePart> filePartList;
    /**
     * Maps a 1-based part number to its ETag. It fills as response headers arrive, and XmlUtil
     * turns it into the completion body.
     */
    public Map<Integer, String> uploadMap = new HashMap<>(16);
    public String uploadId;
    public UploadCallback callback;
    /**
     * Created with the part count and a callback that builds the completion XML and sends the
     * final request.
     */
    public CountTask countTask;


    public MultipartUploadRequest(File file, KeyResult keyResult) {
        super(file, keyResult);
        // blockSize is already in bytes (configured megabytes × 1048576), so a setting of 5 passes
        // 5242880.
        filePartList = FilePartUtil.getFilePart(file, GlobalValues.instance.blockSize);
        LogUtil.d(TAG, "bufferSize = " + filePartList.size());
        countTask = new CountTask(filePartList.size(), new Callback<Void>() {
            @Override
            public void onCall(Void result) {
                String postContent = XmlUtil.getPostContent(uploadMap);
                Log.d(TAG, "post xml" + postContent);
                completeMultipartUpload(postContent);
            }
        });
    }


    @Override
    public void upload(UploadCallback callback) {

        // Kept in a field because the part listeners and completeMultipartUpload report through it
        // later.
        this.callback = callback;
        this.callback.onGenerateUrl(uploadPath);
        startTimeMills = System.currentTimeMillis();
        HttpParams params = new HttpParams(HttpParams.POST);
        // The file type is looked up in HttpParams' extension table; an unknown type ends up as
        // "application/json".
        params.setContentType(FileUtils.getFileType(fileType));
        params.setFileName(file.getName());
        // The "uploads" key with an empty value marks this POST as the initiate step; its XML
        // reply carries the UploadId.
        params.addQueryParams("uploads", "");
        configHttpParam(params, url, keyResult.getTempSecret());
        HttpUtil.sendPostRequest(url, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, result);
                // uploadId must be set before uploadFile, because every part request and the
                // completion query include it.
                uploadId = XmlUtil.get(result, "UploadId");
                Log.d(TAG, "uploadId = " + uploadId);
                uploadFile();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // When the initiate step fails, no parts are sent and the failure is reported once
                // with the HTTP code.
                callback.onFail("post multipart1 error " + errorCode + " " + errorMsg);
                Log.d(TAG, errorCode + "  " + errorMsg);
            }
        });
    }

    /**
     * Final stage: sends the uploadId query with the ETag XML body. On success it reports
     * uploadPath, the same value given earlier to onGenerateUrl.
     */
    private void completeMultipartUpload(String postContent) {
        HttpParams params = new HttpParams(HttpParams.POST);
        params.setContentType(FileUtils.getFileType(fileType));
        params.addQueryParams("uploadId", uploadId);
        params.setContent(postContent);
        configHttpParam(params, url, keyResult.getTempSecret());
        HttpUtil.sendPostRequest(url, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(uploadPath);
                Log.d(TAG, "cost time : " + (System.currentTimeMillis() - startTimeMills));
                Log.d(TAG, result);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.onFail("post multipart3 error  " + errorCode + ", " + errorMsg);
                Log.d(TAG, errorCode + "  " + errorMsg);
            }
        });
    }


    /**
     * Sends the parts one after another in this loop, each with its own uploader and freshly
     * signed params. An IOException reports failure and returns, so later parts are not sent.
     */
    private void uploadFile() {
        for (int i = 0; i < filePartList.size(); i++) {
            int partNumber = i + 1;
            // New params are built for each part because partNumber differs and each request is
            // signed separately.
            HttpParams params = new HttpParams(HttpParams.PUT);
            params.setContentType(fileType);
            params.addQueryParams("partNumber", String.valueOf(partNumber));
            params.addQueryParams("uploadId", uploadId);
            configHttpParam(params, url, keyResult.getTempSecret());
            FilePartUploader uploader = FilePartUploader.get();
            LogUtil.d(TAG, "url = " + url);
            uploader.connect(url, params);
            try {
                uploader.upload(filePartList.get(i), getUploadListener(partNumber));
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFail("upload multipart2 error " + e.getMessage());
                return;
            }
        }
    }

    /**
     * uploadOrder is captured so the header callback knows which part number its ETag belongs to.
     */
    private FilePartUploader.UploadHeaderListener getUploadListener(final int uploadOrder) {
        return new FilePartUploader.UploadHeaderListener() {
            @Override
            public void onProgress(long current, float percent) {
                LogUtil.d(TAG, "progress");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "code = " + errorCode + " msg = " + errorMsg);
                // A per-part error goes straight to the upload callback as a failure.
                callback.onFail("upload multipart2 error " + errorCode + " " + errorMsg);
            }

            @Override
            public void onFinish(String result) {
                LogUtil.d(TAG, "finish");
            }

            @Override
            public void onObtainResponseHead(Map<String, List<String>> headMap) {
                // A part is recorded and counted only when both the ETag and request-id headers
                // are present. For example, part 3 with ETag "abc" adds {3: "abc"} to uploadMap
                // and counts once.
                List<String> etagList = headMap.get("ETag");
                List<String> requestIdList = headMap.get("x-cos-request-id");
                if (etagList != null && requestIdList != null) {
                    String etag = etagList.get(0);
                    String requestId = requestIdList.get(0);
                    LogUtil.d(TAG, "uploadOrder = " + uploadOrder + "  ETag = " + etag);
                    LogUtil.d(TAG, "requestId" + uploadOrder + "  requestId = " + requestId);
                    uploadMap.put(uploadOrder, etag);
                    countTask.count();
                }
            }
        };
    }

}
