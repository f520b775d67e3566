/*
 * Shows one media item in a zoomable PhotoView, taking its MediaInfo from the "mediaInfo" argument
 * that newInstance stores. onCreateView inflates a fresh view each time, then initViews finds the
 * views and bindMedia fills them, so initViews must run first. bindMedia loads the image through
 * MediaSelectManager, makes taps on or outside the photo act as back on the host, and shows the
 * play icon only for video paths. Tapping the play icon opens DVEasyVideoPlayActivity with the
 * file path.
 */
package media.select.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.dcl.mediaselect.media.bean.MediaInfo;
import com.tencent.dcl.mediaselect.media.ui.activity.DVEasyVideoPlayActivity;

import g.i.o.a.a.w.c.e_2;
import media.res.Ids;
import app.video.edit.template.ui.Layouts;
import media.select.MediaSelectManager;
import media.select.util.MediaTypeUtils;

/**
 * 媒体预览
 */
public class PhotoPreviewFragment extends e_2 implements View.OnClickListener{


    //预览的界面
    public View rootView;
    //预览的图片
    public PhotoView photoView;
    //预览视频的播放图标
    public ImageView playIcon;
    //宿主
    public Activity hostActivity;
    // 多媒体
    public MediaInfo mediaInfo;

    /**
     * Android re-creates fragments through a public no-argument constructor, so the media is
     * passed through arguments instead.
     */
    public PhotoPreviewFragment() {

    }


    //创建实体整个预览界面的fragment
    public static PhotoPreviewFragment newInstance(MediaInfo mediaInfo) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle bundle = new Bundle();
        // The key must match the one bindMedia reads back.
        bundle.putSerializable("mediaInfo", mediaInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 在预览界面中查找控件，界面未创建时返回null
     */
    public final <T extends View> T findView(int viewId) {
        // Returns null before onCreateView has inflated the root view.
        if (rootView != null) {
            return rootView.findViewById(viewId);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other preview fragments, this one inflates a new view on every call.
        rootView = inflater.inflate(Layouts.dcl_media_fragment_dv_gv_item_watch_media, null);

        hostActivity = getActivity();

        initViews();

        bindMedia();

        g.i.o.a.a.w.c.a.a(this, rootView);
        return rootView;
    }

    /**
     * 具体媒体的加载
     */
    public final void bindMedia() {
        // Fails if the fragment was created without the "mediaInfo" argument that newInstance
        // supplies.
        mediaInfo = (MediaInfo) getArguments().getSerializable("mediaInfo");

        // A tap on the image or outside it both close the preview via the host's back handling.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                getHostActivity(PhotoPreviewFragment.this).onBackPressed();
            }
        });
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                getHostActivity(PhotoPreviewFragment.this).onBackPressed();
            }
        });

        // Video items also go through loadImage, which sets the shown frame.
        MediaSelectManager.getInstance().loadImage(hostActivity, mediaInfo.filePath, photoView);

        // Whether an item is a video is judged from its file path alone.
        if (MediaTypeUtils.isVideo(mediaInfo.filePath)) {
            // Visibility is only written when it differs from the wanted state.
            if (playIcon.getVisibility() == View.GONE) {
                playIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (playIcon.getVisibility() == View.VISIBLE) {
                playIcon.setVisibility(View.GONE);
            }
        }
    }

    public final void initViews() {
        photoView = findView(Ids.iv_photo);

        playIcon = findView(Ids.iv_videoPlayIcon);
        playIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the play icon has this fragment as its click listener.
        if (view.getId() == Ids.iv_videoPlayIcon) {
            DVEasyVideoPlayActivity.start(hostActivity, mediaInfo.filePath);
        }

        g.i.o.a.a.p.b.a().a(view);
    }



    /**
     * Static accessor used by the anonymous tap listeners.
     */
    public static Activity getHostActivity(PhotoPreviewFragment fragment) {
        return fragment.hostActivity;
    }
}
