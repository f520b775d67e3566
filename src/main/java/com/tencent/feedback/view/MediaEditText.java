/*
 * A feedback form item that pairs a text editor (with a live "n/400" counter and an optional
 * voice-input icon) with a grid of attached images, videos and screen recordings. Each attachment
 * lives in two index-aligned lists: mediaMaps holds the row the grid adapter draws (path,
 * mediaType, uploadstatus, progress), and mediaFiles holds what the upload produced (CDN URL, file
 * id). Adding media appends to both lists and starts an upload whose callback remembers the row
 * index. The callbacks are routed through the static forward helpers to methods that post to the
 * main thread, rewrite that row's status and progress, refresh the grid, and dismiss the loading
 * view once the adapter reports no pending uploads. The constructor creates both lists before
 * initViews, because setupListeners builds the adapter over mediaMaps.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.tencent.dcl.mediaselect.media.common.ImageLoader;
import com.tencent.dcl.mediaselect.media.enumtype.DVMediaType;
import com.tencent.feedback.activity.PictureScrawlActivity;
import com.tencent.feedback.base.Constants;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.base.ILoadingView;
import com.tencent.feedback.base.ShareManager;
import com.tencent.feedback.bean.FeedbackItemDetail;
import com.tencent.feedback.bean.HttpResult;
import com.tencent.feedback.bean.ImageResult;
import com.tencent.feedback.bean.MediaFileLocalBean;
import com.tencent.feedback.bean.VideoFileUploadBean;
import com.tencent.feedback.bean.VideoResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import logging.facade.Logger2;
import app.http.ThreadPoolManager;
import app.http.UploadParams;
import app.http.UploadUtil;
import app.kit.lib.media.select.MediaSelectConfig;
import app.dialog.MediaTypeDialog;
import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.modules.feedback.callback.ResultCallback;
import app.feedback.config.ParamBuilder;
import app.feedback.config.HttpRequestLogger;
import app.feedback.config.ResultParser;
import app.feedback.config.UrlConfig;
import app.report.ReportEvents;
import app.feedback.util.BitmapUtil2;
import app.feedback.util.FileUtil;
import app.feedback.util.MediaSelectHelper;
import app.util2.StringUtils;
import app.feedback.util.ToastUtil;
import app.feedback.util.VideoOpener;
import feedback.ui.ImageGridAdapter;
import video.report.api.ClickTracker;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaEditText extends BaseFeedbackItemView {
    public EditText editText;
    public TextView textCount;
    public CustomGridView gridView;
    public ImageView voiceIcon;
    /**
     * Backing list of the grid adapter, shared by reference, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    public List<Map<String, Object>> mediaMaps;
    /**
     * Kept at the same indices as mediaMaps: additions append to both, replaceImageAt swaps both,
     * and the adapter's removal listener drops the same index here.
     */
    public List<MediaFileLocalBean> mediaFiles;
    public ResultCallback<String> callback;
    public ILoadingView loadingView;
    /**
     * Built in setupListeners, so it is null until initViews has run.
     */
    public ImageGridAdapter mediaAdapter;

    public MediaEditText(Context context) {
        super(context);
        mediaMaps = new ArrayList<>();
        mediaFiles = new ArrayList<>();
        initViews();
    }

    /**
     * Glide-backed loader installed into the shared media selector config; failures are only
     * logged with their URL, and both listener methods return false so Glide still performs its
     * normal handling of the target.
     */
    private ImageLoader getImageLoader() {
        return new ImageLoader() {
            @Override
            public void displayImage(Context context, final String url, final ImageView imageView) {
                Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (exception != null)
                                Logger2.logError("Image Load", "加载失败--》"  + exception.getMessage() + "\t加载地址-->" + url);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
            }
        };
    }

    /**
     * Despite its name this returns the grid's click listener: the item action runs only when the
     * permission check with request code 101 returns true, while the click is tracked either way.
     */
    private AdapterView.OnItemClickListener getMediaAdapter() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (GlobalValues.instance.permissionCallback.checkPermission(activity, Constants.READ_WRITE_PERMISSION,
                    101)) {onMediaItemClick(position);}
                ClickTracker.getInstance().onItemClick(parent, view, position, id);
            }
        };
    }

    /**
     * Opens the doodle editor for one image; the activity's result arrives under request code 7
     * with the grid position passed along as an extra.
     */
    public final void openScrawlEditor(int position, String filePath) {
        Intent i = new Intent(activity, PictureScrawlActivity.class);
        i.putExtra("position", position);
        i.putExtra("filePath", filePath);
        activity.startActivityForResult(i, 7);
    }

    /**
     * An item with no entries opens the media-type dialog, passing the adapter's current count to
     * the selector. A row marked failed ("2") is re-uploaded to its own index and nothing is
     * opened. Any other row opens the doodle editor for images, or the player for videos and
     * screen recordings.
     */
    public void onMediaItemClick(final int position) {
        Logger2.logDebug("MediaEditText", "onItemClick position: " + position);
        Map<String, Object> item = mediaAdapter.getItem(position);
        if (item.size() == 0) {
            MediaTypeDialog dlg = new MediaTypeDialog(activity, new MediaTypeDialog.OnMediaTypeSelectedListener() {
                @Override
                public void onMediaTypeSelected(DVMediaType type) {
                    MediaSelectHelper.openMediaSelector(activity, mediaAdapter.getCount(), type);
                }
            });
            dlg.show();
        } else {
            String mediaType = (String) item.get("mediaType");
            String path = (String) item.get("path");
            String uploadstatus = (String) item.get("uploadstatus");

            // 上传失败了就再次上传
            if ("2".equals(uploadstatus)) {
                // Images retry through uploadCoverImage, which shows the loading view itself;
                // videos and screen recordings go to the filtered upload endpoint with a video
                // callback bound to the same position.
                if ("image".equals(mediaType)) {
                    uploadCoverImage(path, position);
                } else if ("video".equals(mediaType) || "screen_record".equals(mediaType)) {
                    String uploadurl = UrlConfig.getInstance().apiUrl("/upload_secfilter");
                    uploadFile(uploadurl, ParamBuilder.buildFileParams(path), createVideoCallback(position));
                }
                return;
            }

            if ("image".equals(mediaType)) {
                openScrawlEditor(position, path);
            } else if ("video".equals(mediaType) || "screen_record".equals(mediaType)) {
                VideoOpener.openVideo(activity, path);
            }
        }
    }

    /**
     * Counts adapter items, which need not equal mediaMaps.size(); getupLoadIndex, for example,
     * treats the last adapter item differently.
     */
    public int getExistMediaCount() {
        return mediaAdapter.getCount();
    }

    /**
     * @param path
     *            图片的路径(网络，本地)
     * @param mediaType
     *            图片(image),视频(video)
     * @param uploadstatus
     *            0封面上传完成 1正封面在上传 2封面上传失败
     */
    public void addMediaItem(String path, String mediaType, String uploadstatus) {
        // Progress starts empty and is filled with a whole-number percentage by
        // updateUploadProgress.
        Map<String, Object> item = new HashMap<>(4);
        item.put("path", path);
        item.put("mediaType", mediaType);
        item.put("uploadstatus", uploadstatus);
        item.put("progress", "");
        mediaMaps.add(item);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after mediaMaps exists and the views are bound. It wires the grid, the adapter
     * callbacks and the character counter.
     */
    public final void setupListeners() {
        gridView.setOnItemClickListener(getMediaAdapter());
        MediaSelectConfig.getInstance().setImageLoader(getImageLoader());
        mediaAdapter = new ImageGridAdapter(mediaMaps, activity);
        // The grid is limited to four media items.
        mediaAdapter.setMaxCount(4);
        // Keeps mediaFiles aligned when the adapter drops a row: the same index is removed only
        // when the removed row has a media type and the index is still in range.
        mediaAdapter.setItemRemovedListener(new ImageGridAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(int index, Map<String, Object> itemRemoved) {
                if (itemRemoved != null) {
                    String type = (String) itemRemoved.get("mediaType");
                    if (!TextUtils.isEmpty(type)) {
                        if (index < getMediaFiles(MediaEditText.this).size()) {
                            getMediaFiles(MediaEditText.this).remove(index);
                        }
                    }
                }
            }
        });
        // Forwards string events from the adapter to whatever callback setCallback registered;
        // when none is set the event is dropped.
        mediaAdapter.setCallback(new ResultCallback<String>() {
            @Override
            public void onCall(String data) {
                if (getCallback(MediaEditText.this) != null) {
                    getCallback(MediaEditText.this).onCall(data);
                }
            }
        });
        gridView.setAdapter(mediaAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only displays the length: for 123 characters it shows "123/400".
                // Nothing here stops input beyond 400.
                String text = s.length() + "/400";
                getTextCount(MediaEditText.this).setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Inflates the layout with this view as the parent, so the found children are attached
     * immediately; the counter starts at "0/400".
     */
    public final void initViews() {
        View view = activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_media_editor, this);
        editText = view.findViewById(IdResources.media_text_editor);
        textCount = view.findViewById(IdResources.text_count);
        gridView = view.findViewById(IdResources.grid_view);
        voiceIcon = view.findViewById(IdResources.voice_icon);
        textCount.setText("0/400");

        // The non-short-circuit & evaluates both flags; the icon is shown, and its exposure
        // reported, only when speech is enabled globally and the voice-input toggle is on.
        boolean speechInputShow = GlobalValues.instance.speechEnable & GlobalValues.instance.toggle.isVoiceInputEnabled();

        voiceIcon.setVisibility(speechInputShow ? VISIBLE : GONE);
        if (speechInputShow) {
            ReportEvents.reportVoiceShow();
        }
        setupListeners();
    }

    /**
     * The cursor is moved to the end of the new text, so text must not be null.
     */
    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    public void setLoadingView(ILoadingView loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Form data for this item is just the typed text; attachments are read separately through
     * getImageList and getVideoList.
     */
    @Override
    public String getData() {
        return editText.getText().toString();
    }

    @Override
    public void setProperty(FeedbackItemDetail detail) {
        super.setProperty(detail);
    }

    /**
     * Returns 0 for each image and 1 for each video among all adapter items except the last. Other
     * types, and items without a type, are skipped. For example, items image, screen_record,
     * video, X give [0, 1].
     */
    public List<Integer> getupLoadIndex() {
        int count = mediaAdapter.getCount();
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < count - 1; i++) {
            Map<String, Object> item = mediaAdapter.getItem(i);
            String type = (String) item.get("mediaType");
            if (!TextUtils.isEmpty(type)) {
                if ("image".equals(type))
                    index.add(0);
                else if ("video".equals(type))
                    index.add(1);
            }
        }
        return index;
    }

    /**
     * Only rows typed "video" are included, so screen recordings never appear here. Each bean
     * carries the video id and play URL written by uploadVideo.
     */
    public List<VideoFileUploadBean> getVideoList() {
        int size = mediaFiles.size();
        List<VideoFileUploadBean> videoFileUploadBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            VideoFileUploadBean item = new VideoFileUploadBean();
            if (mediaFiles.get(i).getMediaType().equals("video")) {
                MediaFileLocalBean localVideo = mediaFiles.get(i);
                item.setVideoId(localVideo.getFileId());
                item.setUrl(localVideo.getCdnUrl());
                videoFileUploadBeans.add(item);
            }
        }
        Log.d("MediaEditText", "videoListSize = " + videoFileUploadBeans.size());
        return videoFileUploadBeans;
    }

    /**
     * Collects CDN URLs of image rows in order. An entry is whatever setCdnUrl last stored: the
     * upload result, or the local path for addImageFromPath.
     */
    public List<String> getImageList() {
        int size = mediaFiles.size();
        List<String> imageBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (mediaFiles.get(i).getMediaType().equals("image")) {
                imageBeans.add(mediaFiles.get(i).getCdnUrl());
            }
        }
        Log.d("MediaEditText", "imageListSize = " + imageBeans.size());
        return imageBeans;
    }

    /**
     * The index is fixed when the upload starts, so results land on that row even if the list has
     * changed since.
     */
    public final UploadUtil.UploadCallback2 createImageCallback(final int index) {
        return new UploadUtil.UploadCallback2() {
            @Override
            public void onProgress(long max, float pro) {
                forwardUploadProgress(MediaEditText.this, index, pro);
            }

            @Override
            public void onFinish(String data) {
                forwardImageUpload(MediaEditText.this, data, index);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                forwardUploadFailed(MediaEditText.this, index);
            }
        };
    }

    /**
     * Same routing as the image callback, except a successful finish is parsed as a video result.
     */
    public final UploadUtil.UploadCallback2 createVideoCallback(final int index) {
        return new UploadUtil.UploadCallback2() {
            @Override
            public void onProgress(long max, float pro) {
                forwardUploadProgress(MediaEditText.this, index, pro);
            }

            @Override
            public void onFinish(String data) {
                forwardVideoUpload(MediaEditText.this, data, index);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("MediaEditText", "video upload fail" + errorMsg);
                forwardUploadFailed(MediaEditText.this, index);
            }
        };
    }

    /**
     * Runs on the main thread. Success with a non-empty CDN URL stores the URL and marks the row
     * done ("0"); an empty URL leaves the row unchanged. Any non-zero code marks the row failed
     * ("2").
     */
    public final void uploadImage(final String message, final int index) {
        ThreadPoolManager.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                HttpResult parseObject = ResultParser.parseObject(message, ImageResult.class);
                if (parseObject.code == 0) {
                    Log.d("MediaEditText", "image upload success!!!");
                    String cdnUrl = ((ImageResult) parseObject.data).getCdnUrl();
                    if (!TextUtils.isEmpty(cdnUrl)) {
                        // An out-of-range index returns before the pending-upload check, so the
                        // loading view is not dismissed on this path.
                        if (index >= getMediaFiles(MediaEditText.this).size()) {
                            return;
                        }
                        getMediaFiles(MediaEditText.this).get(index).setCdnUrl(cdnUrl);
                        getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "0");
                        getMediaListAdapter(MediaEditText.this).notifyDataSetChanged();
                    }
                } else {
                    // This code is answered with the size-limit toast; every other failure code
                    // only logs the raw response.
                    if (parseObject.code == 512602) {
                        ToastUtil.showToast(activity, "上传文件大小超过限制");
                    }
                    Log.d("MediaEditText", "image upload fail  " + message);
                    if (index < getMediaMaps(MediaEditText.this).size()) {
                        getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "2");
                    }
                    getMediaListAdapter(MediaEditText.this).notifyDataSetChanged();
                }

                // The loading view is dismissed only after the last in-flight upload resolves. It
                // must have been set through setLoadingView before any upload finishes.
                if (!getMediaListAdapter(MediaEditText.this).hasPendingUploads()) {
                    getLoadingView(MediaEditText.this).dismiss();
                }
            }
        });
    }

    /**
     * Counterpart of uploadImage for videos. A success counts only when both video id and play URL
     * are non-empty; otherwise the row is marked failed even though the server code was 0.
     */
    public final void uploadVideo(final String data, final int index) {
        ThreadPoolManager.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                HttpResult parseObject = ResultParser.parseObject(data, VideoResult.class);
                if (parseObject.code == 0) {
                    Log.d("MediaEditText", "video upload success!!!");
                    String playUrl = ((VideoResult) parseObject.data).getPlayUrl();
                    String videoId = ((VideoResult) parseObject.data).getVideoId();
                    if (index >= getMediaFiles(MediaEditText.this).size()) {
                        return;
                    }
                    // This check runs after the range check, so the index is valid for mediaMaps
                    // as long as both lists stay the same length.
                    if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(playUrl)) {
                        Log.d("MediaEditText", "video upload fail 1");
                        getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "2");
                    } else {
                        getMediaFiles(MediaEditText.this).get(index).setCdnUrl(playUrl);
                        getMediaFiles(MediaEditText.this).get(index).setFileId(videoId);
                        getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "0");
                    }
                } else {
                    if (parseObject.code == 512602) {
                        ToastUtil.showToast(activity,"上传文件大小超过限制");
                    }
                    if (parseObject.code == 512600) {
                        ToastUtil.showToast(activity,"不支持该视频格式");
                    }
                    Log.d("MediaEditText", "video upload fail 2   " + data);
                    if (index < getMediaMaps(MediaEditText.this).size()) {
                        getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "2");
                    }
                }
                // Unlike uploadImage, the grid is refreshed on both the success and failure paths
                // before the pending-upload check.
                getMediaListAdapter(MediaEditText.this).notifyDataSetChanged();

                if (!getMediaListAdapter(MediaEditText.this).hasPendingUploads()) {
                    getLoadingView(MediaEditText.this).dismiss();
                }
            }
        });
    }

    /**
     * Network errors from either callback end here. The row turns "2", so tapping it later
     * triggers a retry in onMediaItemClick.
     */
    public final void markUploadFailed(final int index) {
        ThreadPoolManager.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (index >= getMediaMaps(MediaEditText.this).size()) {
                    return;
                }
                getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "2");
                getMediaListAdapter(MediaEditText.this).notifyDataSetChanged();
                if (!getMediaListAdapter(MediaEditText.this).hasPendingUploads()) {
                    getLoadingView(MediaEditText.this).dismiss();
                }
            }
        });
    }

    /**
     * The fraction is scaled and truncated to a whole percent: 0.376 becomes "37", and 0.999
     * becomes "99". The row is also forced back to uploading ("1"), which covers retries of failed
     * rows.
     */
    public final void updateUploadProgress(final int index, final float pro) {
        ThreadPoolManager.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                Log.e("videoUploadProcess:", "c  " + pro);
                int parameter = (int) (pro * 100);
                if (index >= getMediaMaps(MediaEditText.this).size()) {
                    return;
                }
                getMediaMaps(MediaEditText.this).get(index).put("progress", "" + parameter);
                getMediaMaps(MediaEditText.this).get(index).put("uploadstatus", "1");
                getMediaListAdapter(MediaEditText.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadCoverImage(String picPath, int index) {
        // Empty paths are ignored, so no upload starts and no loading view appears.
        if (!StringUtils.isEmpty(picPath)) {
            // The path is recorded as the cover in the shared manager before the upload, so the
            // most recent image upload wins.
            ShareManager.getInstance().setCoverPath(picPath);
            UploadUtil.UploadCallback2 callback2 = createImageCallback(index);
            UploadParams params = ParamBuilder.buildFileParams(picPath);
            String url = UrlConfig.getInstance().apiUrl("/upload");
            HttpRequestLogger.sendUpload(url, params, callback2);
            // The loading view is shown through runOnUiThread because this method is also called
            // from the secondary thread in addMediaFromPath.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLoadingView(MediaEditText.this).show();
                }
            });
        }
    }

    /**
     * Both showing the loading view and sending the request happen inside one main-thread post, so
     * they run in that order even when the caller is on another thread.
     */
    public void uploadFile(final String url, final UploadParams params, final UploadUtil.UploadCallback2 callback) {
        ThreadPoolManager.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                getLoadingView(MediaEditText.this).show();
                HttpRequestLogger.sendUpload(url, params, callback);
            }
        });
    }

    /**
     * Swaps in an edited image at the same index in both lists, with a fresh file bean that has no
     * CDN URL yet, then uploads the new path to that index.
     */
    public void replaceImageAt(int index, String url) {
        // 重建参数
        replaceMediaItem(index, url);
        MediaFileLocalBean mediaFile = new MediaFileLocalBean();
        mediaFile.setLocalPath(url);
        mediaFile.setMediaType("image");
        mediaFiles.remove(index);
        mediaFiles.add(index, mediaFile);
        uploadCoverImage(url, index);
    }

    /**
     * The replacement row starts in the uploading state with empty progress; the old row's map is
     * discarded instead of edited.
     */
    public void replaceMediaItem(int index, String url) {
        Map<String, Object> item = new HashMap<>();
        item.put("path", url);
        item.put("mediaType", "image");
        item.put("uploadstatus", "1"); // 正封面在上传
        item.put("progress", "");
        mediaMaps.remove(index);
        mediaMaps.add(index, item);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * A URI that cannot be resolved to a path, or a path whose file is missing, only produces a
     * toast. Otherwise the image is added to both lists and uploaded uncompressed.
     */
    public void addImageFromUri(Uri uri) {
        String selectedImagePath = FileUtil.getPathFromUri(activity, uri);
        Logger2.logDebug("MediaEditText", "selectedImagePath: " + selectedImagePath);
        if (selectedImagePath != null) {
            File file = new File(selectedImagePath);
            if (file.exists()) {
                addMediaItem(selectedImagePath, "image", "1"); // 封面在上传
                MediaFileLocalBean mediaFile = new MediaFileLocalBean();
                mediaFile.setLocalPath(selectedImagePath);
                mediaFile.setMediaType("image");
                mediaFiles.add(mediaFile);
                // The index is read after the add, so it points at the new item in mediaMaps.
                uploadCoverImage(selectedImagePath, mediaMaps.size() - 1);
            } else {
                ToastUtil.showToast(activity, "找不到文件");
            }
        } else {
            ToastUtil.showToast(activity, "选择文件失败");
        }
    }

    /**
     * The file type comes from the path's extension, not its content. Unrecognised types return
     * silently without adding anything. Images are compressed off the main thread before upload,
     * and videos are uploaded directly to the filtered endpoint. Any exception is printed and
     * swallowed, which can leave a row added but never uploaded.
     */
    public void addMediaFromPath(final String mediaFilePath) {
        try {
            // The path is URL-encoded first so that characters such as spaces or non-ASCII names
            // fit what the URL-based extension lookup accepts.
            String suffix = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(mediaFilePath, "UTF-8"));
            String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            File file = new File(mediaFilePath);
            if (!file.exists()) {
                ToastUtil.showToast(activity, "找不到文件");
                return;
            }
            // The index is taken from the adapter count before the row is added, and the upload
            // callbacks for both branches use it.
            final int index = mediaAdapter.getCount() - 1;
            if (TextUtils.isEmpty(fileType)) {
                return;
            } else if (fileType.contains("image")) {
                addMediaItem(mediaFilePath, "image", "1"); // 封面在上传
                MediaFileLocalBean mediaFile = new MediaFileLocalBean();
                mediaFile.setLocalPath(mediaFilePath);
                mediaFile.setMediaType("image");
                mediaFiles.add(mediaFile);

                // Compression and the cover upload run on the secondary pool; uploadCoverImage
                // then hops back to the UI thread to show the loading view.
                ThreadPoolManager.getInstance().executeOnSecondary(new Runnable() {
                    @Override
                    public void run() {
                        String compressPath = BitmapUtil2.compressBitmapToFile(mediaFilePath, activity, 10);
                        uploadCoverImage(compressPath, index);
                    }
                });
            } else if (fileType.contains("video")) {
                addMediaItem(mediaFilePath, "video", "1");
                MediaFileLocalBean mediaFile = new MediaFileLocalBean();
                mediaFile.setLocalPath(mediaFilePath);
                mediaFile.setMediaType("video");
                mediaFiles.add(mediaFile);

                String url = UrlConfig.getInstance().apiUrl("/upload_secfilter");
                UploadUtil.UploadCallback2 callback2 = createVideoCallback(index);
                UploadParams params = ParamBuilder.buildFileParams(mediaFilePath);
                uploadFile(url, params, callback2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen recordings are added as already done ("0") with their local path doubling as the CDN
     * URL, so no upload is started.
     */
    public void addScreenRecord(String mediaFilePath) {
        MediaFileLocalBean mediaFile = new MediaFileLocalBean();
        mediaFile.setLocalPath(mediaFilePath);
        mediaFile.setCdnUrl(mediaFilePath);
        mediaFile.setMediaType("screen_record");
        mediaFiles.add(mediaFile);
        addMediaItem(mediaFilePath,"screen_record", "0");
    }

    /**
     * The local path is stored as the CDN URL up front, so getImageList returns it until a
     * successful upload overwrites it.
     */
    public void addImageFromPath(String path) {
        MediaFileLocalBean mediaFile = new MediaFileLocalBean();
        mediaFile.setLocalPath(path);
        mediaFile.setCdnUrl(path);
        mediaFile.setMediaType("image");
        mediaFiles.add(mediaFile);
        uploadCoverImage(path, 0);
        addMediaItem(path, "image", "1"); // 封面在上传
    }

    /**
     * Only the text is required; attachments alone do not pass. An empty entry shows a toast and
     * reports exposure "1".
     */
    @Override
    public boolean validate() {
        if (StringUtils.isEmpty(getData())) {
            ToastUtil.showToast(activity, activity.getString(FeedbackStrings.feedback_toast_empty_content));
            ReportEvents.reportToastExposure("1");
            return false;
        } else
            return true;
    }

    @Override
    public int getDefaultHeight() {
        return 240;
    }

    public void setSpeechInputCallback(View.OnClickListener listener) {
        voiceIcon.setOnClickListener(listener);
    }

    /**
     * Focusable-in-touch-mode is enabled before requesting focus, so focus is actually granted and
     * the soft keyboard can attach to the editor.
     */
    public void showKeyboard() {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public int getDefaultMartin() {
        return 0;
    }

    /**
     * Static forwarders used by the upload callbacks; they simply delegate to the instance methods
     * that post to the main thread.
     */
    public static void forwardImageUpload(MediaEditText view, String message, int index) {
        view.uploadImage(message, index);
    }

    public static void forwardVideoUpload(MediaEditText view, String message, int index) {
        view.uploadVideo(message, index);
    }

    public static void forwardUploadFailed(MediaEditText view, int index) {
        view.markUploadFailed(index);
    }

    public static void forwardUploadProgress(MediaEditText view, int index, float pro) {
        view.updateUploadProgress(index, pro);
    }

    /**
     * Static accessors used by anonymous listeners and runnables to reach this view's fields; each
     * returns the live field, not a copy.
     */
    public static ImageGridAdapter getMediaListAdapter(MediaEditText view) {
        return view.mediaAdapter;
    }

    public static List<Map<String, Object>> getMediaMaps(MediaEditText view) {
        return view.mediaMaps;
    }

    public static ILoadingView getLoadingView(MediaEditText view) {
        return view.loadingView;
    }

    public static ResultCallback<String> getCallback(MediaEditText view) {
        return view.callback;
    }

    public static TextView getTextCount(MediaEditText view) {
        return view.textCount;
    }

    public static List<MediaFileLocalBean> getMediaFiles(MediaEditText view) {
        return view.mediaFiles;
    }
}
