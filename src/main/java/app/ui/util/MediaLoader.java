/*
 * Queries MediaStore on a new background thread for all external images or all videos, newest
 * modified first, and turns each row into a MediaInfo. The result is posted to the listener on the
 * UI thread. Each result map holds a single key, "allphoto" or "allvideo", that maps to the whole
 * list. The video loader can also look up one thumbnail path per video, and formatDuration turns a
 * millisecond duration into minutes and seconds text.
 */
package app.ui.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.tencent.dcl.mediaselect.media.bean.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MediaLoader {
    public interface OnMediaLoadedListener {
        void onLoaded(LinkedHashMap<String, ArrayList<MediaInfo>> mediaListMap);
    }

    /**
     * 访问数据库里每张图片，存为MediaInfo
     */
    public static void loadAllPhotos(final Activity activity, final OnMediaLoadedListener listener) {
        // Each call starts its own thread; if the query returns a null cursor, the listener is
        // never called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaInfo> pictureList = new ArrayList<>();
                final LinkedHashMap<String, ArrayList<MediaInfo>> allPictureMap = new LinkedHashMap<>();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DISPLAY_NAME
                };

                // With no selection, every external image row is returned, sorted by DATE_MODIFIED
                // descending.
                Cursor mCursor = activity.getContentResolver().query(mImageUri, projection,
                        null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {
                    ArrayList<MediaInfo> list = new ArrayList<>();
                    while (mCursor.moveToNext()) {
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // SIZE is in bytes and is cut to whole kilobytes by integer division: 5000
                        // bytes becomes 4.
                        long size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        pictureList.add(MediaInfo.createPhotoInfo(path, size, name));

                        File picFile = new File(path);
                        String dirName = picFile.getParentFile().getAbsolutePath();
                        list.add(MediaInfo.createPhotoInfo(path, size, name));
                    }

                    // All images go under one key regardless of their folder; an empty cursor
                    // still produces the key with an empty list.
                    allPictureMap.put("allphoto", list);
                    mCursor.close();

                    // The result is handed back on the UI thread so that the listener can update
                    // views; a null listener simply gets nothing.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoaded(allPictureMap);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 获取手机内所有视频文件
     */
    public static void loadAllVideos(final Activity activity, final boolean loadThumb, final OnMediaLoadedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LinkedHashMap<String, ArrayList<MediaInfo>> allVideoMap = new LinkedHashMap<>();

                Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        MediaStore.Video.VideoColumns._ID,
                        MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.DURATION,
                        MediaStore.Video.VideoColumns.SIZE,
                        MediaStore.Video.VideoColumns.DISPLAY_NAME,
                        MediaStore.Video.VideoColumns.DATE_MODIFIED
                };

                // Same unfiltered query for videos, again newest modified first.
                Cursor mCursor = activity.getContentResolver().query(mVideoUri, projection,
                        null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");

                if (mCursor != null) {
                    ArrayList<MediaInfo> list = new ArrayList<>();
                    while (mCursor.moveToNext()) {
                        int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;
                        // The check follows the division, so a raw size of -1 becomes 0 and is
                        // kept; only -1024 or lower reaches the fallback, which reads the file's
                        // length on disk, also in kilobytes.
                        if (size < 0) {
                            Log.e("dml", "this video size < 0 " + path);
                            size = new File(path).length() / 1024;
                        }
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        // An empty string means no thumbnail, both when loadThumb is false and
                        // when no usable thumbnail row exists.
                        String thumb = "";
                        if (loadThumb) {
                            String[] thumbProjection = new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Media.DATA};
                            // One extra thumbnail query is made per video, matched by its store
                            // id.
                            Cursor thumbCursor = activity.getContentResolver()
                                    .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, "video_id=?",
                                            new String[]{id + ""}, null);
                            // 取最后一条缩略图，文件不存在时为空
                            while (thumbCursor.moveToNext()) {
                                thumb = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                if (!new File(thumb).exists()) {
                                    thumb = "";
                                }
                            }
                            thumbCursor.close();
                        }
                        File picFile = new File(path);
                        String dirName = picFile.getParentFile().getAbsolutePath();

                        // Duration stays in milliseconds as read from the store; formatDuration
                        // turns it into display text.
                        list.add(MediaInfo.createVideoInfo(path, thumb, duration, size, name));
                    }

                    allVideoMap.put("allvideo", list);
                    mCursor.close();

                    // 在主线程回调加载结果
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoaded(allVideoMap);
                            }
                        }

                    });

                }

            }
        }).start();
    }

    /**
     * Integer division gives minutes and remaining seconds without zero padding: 125000 ms gives
     * "2:5", and 3725000 ms gives "62:5" because hours are not split out.
     */
    public static String formatDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(duration / 1000 / 60);                // m for minutes
            sb.append(":");
            sb.append(duration / 1000 % 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
