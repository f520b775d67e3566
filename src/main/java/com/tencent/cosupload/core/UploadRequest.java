/*
 * Sends a file in one PUT and holds the setup shared with the multipart subclass. The constructor
 * derives the file type, the upload path under the key's root path, and the bucket URL from the
 * region template. get picks the multipart form when the file exceeds blockSize. configHttpParam
 * adds the Host header, the session-token header and the signature for each request.
 */
package com.tencent.cosupload.core;

import com.tencent.cosupload.bean.HttpParams;
import com.tencent.cosupload.bean.KeyResult;
import com.tencent.cosupload.bean.TempSecret;
import com.tencent.cosupload.callback.UploadCallback;
import com.tencent.cosupload.upload.FilePart;
import com.tencent.cosupload.upload.FilePartUploader;
import com.tencent.cosupload.util.FileUtils;
import com.tencent.cosupload.util.LogUtil;
import com.tencent.cosupload.util.SignatureUtil;

import java.io.File;
import java.io.IOException;

public class UploadRequest {

    public static final String TAG = "UploadRequest";
    public File file;
    public KeyResult keyResult;
    public String fileType;
    public String uploadPath;
    public String url;
    public FilePartUploader uploader;
    public long startTimeMills;

    public UploadRequest(File file, KeyResult keyResult) {
        this.file = file;
        this.keyResult = keyResult;
        fileType = FileUtils.getFileType(file.getAbsolutePath());
        uploadPath = FileUtils.getUploadFileName(file, keyResult.getCosRootPath());
        String template = GlobalValues.instance.bucketUrlTemplate();
        // The template's two %s are filled in order: region first, then uploadPath.
        url = String.format(template, GlobalValues.instance.region, uploadPath);
        uploader = new FilePartUploader();
        LogUtil.d(TAG, "file size =  " + file.length());
        LogUtil.d(TAG, getClass().getSimpleName() + ", url = " + url);
    }

    public static UploadRequest get(File file, KeyResult keyResult) {

        // The test is strictly greater: a file of exactly blockSize bytes (5242880 by default)
        // goes as a single PUT, and one byte more goes multipart.
        if (file.length() > GlobalValues.instance.blockSize) {
            return new MultipartUploadRequest(file, keyResult);
        } else {
            return new UploadRequest(file, keyResult);
        }
    }

    /**
     * The Host and token headers are added before signing, so SignatureUtil receives params that
     * already hold them.
     */
    public void configHttpParam(HttpParams params, String url, TempSecret tempSecret) {
        addHost(params, url);
        params.addHeaderParams("x-cos-security-token", tempSecret.getSessionToken());
        SignatureUtil.signature(url, params, tempSecret);
    }

    private void addHost(HttpParams params, String url) {
        // The host ends at the first "/" after the scheme, or at the end of the url.
        int hostStart = url.indexOf("://") + 3;
        int hostEnd = url.indexOf('/', hostStart);
        String host = url.substring(hostStart, hostEnd < 0 ? url.length() : hostEnd);
        params.addHeaderParams("Host", host);
        LogUtil.d(TAG, "host = " + host);
    }

    /**
     * An IOException from uploader.upload propagates to the caller, and UploadTask reports it
     * through onFail. Errors delivered to the listener go to back.onFail instead.
     */
    public void upload(final UploadCallback back) throws IOException {
        // The path is announced before the transfer starts, so the caller learns it even if the
        // upload then fails.
        back.onGenerateUrl(uploadPath);
        startTimeMills = System.currentTimeMillis();
        HttpParams params = new HttpParams(HttpParams.PUT);
        params.setContentType(fileType);
        params.setFileName(file.getName());
        configHttpParam(params, url, keyResult.getTempSecret());
        LogUtil.d(TAG, "url = " + url);
        uploader.connect(url, params);
        // The whole file is wrapped as a single part.
        FilePart filePart = new FilePart(file);
        uploader.upload(filePart, new FilePartUploader.UploadListener() {
            @Override
            public void onProgress(long current, float percent) {
                LogUtil.d(TAG, "progress");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "errorCode = " + errorCode + " msg = " + errorMsg);
                back.onFail("errorCode = " + errorCode + ", " + errorMsg);
            }

            @Override
            public void onFinish(String result) {
                LogUtil.d(TAG, "cost time : " + (System.currentTimeMillis() - startTimeMills));
                LogUtil.d(TAG, result);
                back.onSuccess(uploadPath);
            }
        });
    }


}
