/*
 * Runs as a foreground service that either records the screen to an MPEG-4 file or grabs one
 * screenshot, picked by the intent's "type" extra (1 records, 2 captures). onStartCommand copies
 * the projection permission result from the intent, reads the real display size, and then builds
 * the MediaProjection, either a MediaRecorder or an ImageReader, and a VirtualDisplay mirroring
 * into that object's Surface. The create methods read fields set by earlier steps, so their order
 * in onStartCommand matters. Recording runs until the service is destroyed. A screenshot is saved
 * on a pool thread, and its path goes to ScreenRecordManager's resultCallback. onDestroy releases
 * whatever was created.
 */
package com.tencent.screen.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.tencent.videocut.utils.BitmapUtil;
import app.feedback.util.FileUtil;
import screen.util.ThreadPool;
import screen.manager.ScreenRecordManager;
import screen.callback.StringCallback;

import java.io.IOException;

public class ScreenRecordService extends Service {

    /**
     * Taken from the "resultCode" and "data" extras; createMediaProjection passes both to
     * MediaProjectionManager.
     */
    public int resultCode;

    public Intent resultData;

    public MediaRecorder mediaRecorder;

    public VirtualDisplay virtualDisplay;

    public MediaProjection mediaProjection;

    /**
     * Set by readScreenMetrics and used as the recorder video size, the virtual display size and
     * the image reader size; if no WindowManager is available they stay 0.
     */
    public int screenWidth;

    public int screenHeight;

    public int screenDensity;

    /**
     * The virtual display renders into this: the recorder's input surface for type 1, the reader's
     * surface for type 2.
     */
    public Surface surface;

    // 1=屏幕录制视频，2=保存屏幕截图
    public int recordType;

    // 保存屏幕截图的读取绑定视图
    public ImageReader imageReader;

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can only be started, not bound.
        return null;
    }

    // 创建mediaprojection
    public final MediaProjection createMediaProjection() {
        Log.i("ScreenRecordService", "Create MediaProjection");
        // Must run after onStartCommand has filled resultCode and resultData.
        return ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE))
            .getMediaProjection(resultCode, resultData);
    }

    // 创建媒体录制视频管理
    public final MediaRecorder createMediaRecorder() {
        // Any type other than 1 returns null here, which onStartCommand accepts for screenshots.
        if (recordType == 1) {
            Log.i("ScreenRecordService", "Create MediaRecorder");
            MediaRecorder mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then output file, size
            // and encoder, with prepare last.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(FileUtil.getOutputPath());
            mediaRecorder.setVideoSize(screenWidth, screenHeight);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            int sampleRate = ScreenRecordManager.getInstance().getTrackWidth();
            Log.d("ScreenRecordService", "sample_rate = " + sampleRate);
            Log.d("ScreenRecordService", "mScreenWidth = " + screenWidth);
            Log.d("ScreenRecordService", "mScreenHeight = " + screenHeight);
            Log.d("ScreenRecordService", "mFrameRate = " + 30);
            // Integer math evaluated as ((w / s) * h) / s. For 1080x2340 with s = 2: 540 * 2340 =
            // 1263600, then / 2 = 631800 bits per second. A track width of 0 throws
            // ArithmeticException here, outside the try.
            mediaRecorder.setVideoEncodingBitRate(screenWidth / sampleRate * screenHeight / sampleRate);
            mediaRecorder.setVideoFrameRate(30);
            try {
                // A failed prepare is logged, the recorder is released and null is returned, and
                // onStartCommand then stops the service.
                mediaRecorder.prepare();
            } catch (IllegalStateException | IOException e) {
                Log.e("ScreenRecordService", "exception = " + e.getMessage());
                e.printStackTrace();
                mediaRecorder.release();
                return null;
            }
            return mediaRecorder;
        }
        return null;
    }

    // 创建虚拟显示视图
    public final VirtualDisplay createVirtualDisplay() {
        Log.i("ScreenRecordService", "Create VirtualDisplay");
        // surface must already be set; AUTO_MIRROR makes the display mirror the default screen
        // content.
        return mediaProjection.createVirtualDisplay("ScreenRecordService", screenWidth, screenHeight, screenDensity,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
    }

    /**
     * 创建通知栏
     */
    public Notification createNotification() {
        String channelId = ScreenRecordService.class.getName();
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with an existing id does not add a second channel.
        // NotificationChannel needs API 26, which the SDK check around the caller covers.
        NotificationChannel notificationChannel
            = new NotificationChannel(channelId, "screenRecord", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);

        Notification.Builder builder = new Notification.Builder(this, channelId)
            .setSmallIcon(BitmapUtil.getNotificationIcon(this))
            .setContentTitle("屏幕录制")
            .setContentText("正在录制屏幕...")
            .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    /**
     * 获取屏幕尺寸与密度
     */
    public final void readScreenMetrics() {
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics give the full display size in pixels, not just the app's window area.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            screenDensity = metrics.densityDpi;
        }
    }

    public final void captureScreenshot() {
        // 执行保存图片功能
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives the virtual display time to put a frame into the reader. If the sleep
                    // is interrupted, the error is only printed and capture goes ahead.
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Image image = imageReader.acquireLatestImage();
                // With no frame ready, the service stops and resultCallback is never called.
                if (image == null) {
                    stopSelf();
                    return;
                }
                // Conversion is done before stopSelf, because onDestroy closes the reader.
                Bitmap bitmap = BitmapUtil.imageToBitmap(image);
                // 取得图片后结束service
                stopSelf();
                // Saving and the callback carry on in this pool thread after stopSelf, and
                // resultCallback is invoked on this thread.
                String filePath = FileUtil.saveBitmap(ScreenRecordService.this, bitmap);
                Log.d("ScreenRecordService", "screenshot path = " + filePath);
                StringCallback callback = ScreenRecordManager.getInstance().resultCallback;
                if (callback != null) {
                    callback.onResult(filePath);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("ScreenRecordService", "onDestroy");
        // The display is released first so it stops feeding the recorder or reader surface before
        // they are shut down.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            // Clearing the error listener means an error raised during shutdown is not delivered
            // to it.
            mediaRecorder.setOnErrorListener(null);
            try {
                // stop throws a RuntimeException when nothing valid was recorded, for example if
                // start failed. Catching it lets reset and release still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            // Stopping the projection last ends the capture permission after every consumer is
            // gone.
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The service goes to the foreground before the projection is requested; below Android
            // O no notification is posted.
            startForeground(1, createNotification());
        }
        // A missing extra defaults to recording (1), and a missing result code defaults to 1.
        recordType = intent.getIntExtra("type", 1);
        Log.d("ScreenRecordService", "record type" + recordType);
        resultCode = intent.getIntExtra("resultCode", 1);
        resultData = intent.getParcelableExtra("data");
        this.readScreenMetrics();
        mediaProjection = this.createMediaProjection();
        // From target SDK 34 a projection makes no display before a callback is registered.
        mediaProjection.registerCallback(new MediaProjection.Callback() { }, null);
        mediaRecorder = this.createMediaRecorder();
        // Only a recording request is aborted by a null recorder; type 2 expects null here.
        if (recordType == 1 && mediaRecorder == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        imageReader = this.createImageReader();
        // For type 1 the reader is null, and for type 2 the recorder is null, so each branch reads
        // only the object that exists.
        surface = recordType == 1 ? mediaRecorder.getSurface() : imageReader.getSurface();
        virtualDisplay = this.createVirtualDisplay();
        if (recordType == 1) {
            try {
                // A start failure is logged and the service keeps running without recording;
                // onDestroy's stop then throws and is caught.
                mediaRecorder.start();
            } catch (Exception e) {
                Log.d("ScreenRecordService", "record start exception" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            captureScreenshot();
        }
        // Not restarted after being killed, so the one-time permission result in the intent is not
        // reused.
        return START_NOT_STICKY;
    }

    public final ImageReader createImageReader() {
        if (recordType == 2) {
            // A limit of one buffered image means acquireLatestImage sees only the newest frame.
            return ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        } else {
            return null;
        }
    }
}
