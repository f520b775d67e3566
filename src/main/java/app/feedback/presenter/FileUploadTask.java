/*
 * Uploads feedback attachment files grouped by type and reports the remote URLs as one
 * AttachmentList. addFile must fill pendingFiles and pendingCount before run. run then calls
 * prepareTracker, which creates completionCounter, and starts one upload per file. Each generated
 * URL goes through recordRemoteUrl into uploadedFiles and increments completionCounter. The
 * counter's callback builds the final list for onFinished.
 */
package app.feedback.presenter;

import com.tencent.cosupload.callback.UploadCallback;
import com.tencent.cosupload.core.UploadManager;
import com.tencent.cosupload.util.LogUtil;
import com.tencent.feedback.bean.Attachment;
import com.tencent.feedback.bean.AttachmentList;
import com.tencent.feedback.bean.UploadFileType;

import app.modules.feedback.callback.ResultCallback;
import app.feedback.util.CountTask2;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadTask implements Runnable {
    private static final String TAG = "FileUploadTask";

    public ResultCallback<AttachmentList> onFinished;
    public CountTask2 completionCounter;
    /**
     * Several files of one type share a list, for example two LOG paths under the LOG key.
     */
    public Map<UploadFileType, List<String>> pendingFiles = new HashMap<>();
    /**
     * One Attachment per type, collecting the URLs of every file of that type.
     */
    public Map<UploadFileType, Attachment> uploadedFiles = new HashMap<>();
    /**
     * Counts accepted files across all types; it is the number handed to completionCounter.
     */
    public int pendingCount = 0;

    public FileUploadTask(ResultCallback<AttachmentList> task) {
        this.onFinished = task;
    }

    public final void uploadFile(final UploadFileType type, String fileName) {
        UploadManager.upload(fileName, new UploadCallback() {

            @Override
            public void onGenerateUrl(String url) {
                // The counter advances when the upload reports its generated URL; onSuccess and
                // onFail below only log.
                recordRemoteUrl(type, url);
            }

            @Override
            public void onSuccess(String url) {
                LogUtil.d(TAG, "upload success" + url);
            }

            @Override
            public void onFail(String reason) {
                LogUtil.d(TAG, "upload fail" + reason);
            }
        });
    }

    @Override
    public void run() {
        // Must run before any upload starts, because recordRemoteUrl increments completionCounter,
        // which this call creates.
        prepareTracker();
        for (UploadFileType type : pendingFiles.keySet()) {
            List<String> fileNames = pendingFiles.get(type);
            for (String fileName : fileNames) {
                uploadFile(type, fileName);
            }
        }
    }

    public void addFile(UploadFileType fileType, String fileName) {
        // Null or empty names are dropped and not counted, so pendingCount matches the files that
        // run will upload.
        if (StringUtils.isEmpty(fileName)) {
            return;
        }
        LogUtil.d(TAG, "fileType = " + fileType.val + " fileName = " + fileName);
        if (pendingFiles.containsKey(fileType)) {
            pendingFiles.get(fileType).add(fileName);
        } else {
            List<String> list = new ArrayList<>();
            list.add(fileName);
            pendingFiles.put(fileType, list);
        }
        pendingCount++;
    }

    public final void prepareTracker() {
        // With nothing to upload, onFinished gets an empty list at once and completionCounter
        // stays unset.
        if (pendingCount == 0) {
            onFinished.onCall(new AttachmentList());
            return;
        }
        // The counter gets the expected number of files and a callback that copies every per-type
        // Attachment from uploadedFiles into a new AttachmentList for onFinished.
        completionCounter = new CountTask2(pendingCount, new ResultCallback<Void>() {
            @Override
            public void onCall(Void result) {
                AttachmentList attachmentList = new AttachmentList();
                for (Attachment attachment : uploadedFiles.values()) {
                    attachmentList.add(attachment);
                }
                onFinished.onCall(attachmentList);
                LogUtil.d(TAG, "task finish, size = " + attachmentList.size());
            }
        });
    }

    public final void recordRemoteUrl(UploadFileType type, String url) {
        LogUtil.d(TAG, "fileRemoteUrl = " + url);
        Attachment attachment = uploadedFiles.get(type);
        if (attachment == null) {
            // The first URL of a type creates its Attachment; later URLs of the same type are
            // added to it.
            attachment = new Attachment(type);
        }
        attachment.addAttachment(url);
        uploadedFiles.put(type, attachment);
        completionCounter.increment();
    }
}
