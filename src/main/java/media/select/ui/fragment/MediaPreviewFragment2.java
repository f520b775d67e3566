/*
 * Pages through the preview media list in a ViewPager, showing a "current/total" label and a check
 * icon for whether the current item's file path is in DVMediaSelectActivity.selectedMediaMap.
 * onCreateView fills activity, config and rootView only when unset, then initViews finds the views
 * and attaches listeners, and initData loads the list from MediaSelectManager and opens at the
 * "firstPosition" argument. Tapping the check box asks the callback whether the toggle is allowed,
 * reports it, then updates the icon. This fragment reads selectedMediaMap but never writes it;
 * changing the selection is left to the callback.
 */
package media.select.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tencent.dcl.mediaselect.media.bean.MediaInfo;
import com.tencent.dcl.mediaselect.media.config.DVListConfig;
import com.tencent.dcl.mediaselect.media.ui.activity.DVMediaSelectActivity;

import g.i.o.a.a.w.c.e_2;
import app.res.anim.Drawables;
import media.res.Ids;
import media.res.Layouts;
import media.select.MediaSelectManager;
import media.select.adapter.MediaPagerAdapter;
import media.select.callback.MediaSelectCallback;

import java.util.List;

/**
 * Description: 多图预览
 */
public class MediaPreviewFragment2 extends e_2 implements View.OnClickListener {

    //预览的界面
    public View rootView;

    public FragmentActivity activity;
    public ViewPager viewPager;
   public TextView pageTip;
   public LinearLayout checkBoxLayout;
   public ImageView checkIcon;

   /**
    * Filled from MediaSelectManager in initData; page indices in this fragment index into it.
    */
   public List<MediaInfo> mediaList;
   public DVListConfig config;

    public MediaSelectCallback callback;

    public static MediaPreviewFragment2 newInstance() {
      return new MediaPreviewFragment2();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }

        if (config == null) {
            config = MediaSelectManager.getInstance().getListConfig();
        }

        if (rootView == null) {
            rootView = inflater.inflate(Layouts.dcl_media_fragment_dv_watch_media, null);
        }

        initViews();

        initData();

        g.i.o.a.a.w.c.a.a(this, rootView);
        return rootView;
    }



    public final void initViews() {
        viewPager = findView(Ids.vp_content);
        pageTip = findView(Ids.tv_pageTip);
        checkBoxLayout = findView(Ids.line_checkBox);
        checkIcon = findView(Ids.iv_check);

        checkBoxLayout.setOnClickListener(this);
        viewPager.a(new ViewPager.i_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 of 5 items shows "1/5".
                pageTip.setText(position + 1 + "/" + mediaList.size());

                refreshCheckIcon(MediaPreviewFragment2.this, position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initData() {
        mediaList = MediaSelectManager.getInstance().getPreviewMediaList();
        // newInstance sets no arguments, so whoever creates the fragment must supply a bundle
        // before its view is created.
        int initPosition = getArguments().getInt("firstPosition", 0);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MediaPagerAdapter(activity, getChildFragmentManager(),mediaList));
        // The label and check icon are set directly here rather than left to the page listener for
        // the first page.
        pageTip.setText(initPosition + 1 + "/" + mediaList.size());
        viewPager.setCurrentItem(initPosition);

        // 更新勾选信息
        updateCheckIcon(initPosition);

    }


    /**
     * 根据当前选择的媒体信息更新勾选框状态
     *
     * @param position 当前媒体位置
     */
    public final void updateCheckIcon(int position) {
        // The selection is keyed by file path, not by position.
        if (DVMediaSelectActivity.selectedMediaMap.containsKey(mediaList.get(position).filePath)) {
            int checkedIcon = config.checkIconResource;
            // A value of 0 means no custom icon is configured, so the default drawable is used.
            if (checkedIcon == 0) {
                checkedIcon = Drawables.icon_dv_checked;
            }
            checkIcon.setImageResource(checkedIcon);
        } else {
            int uncheckedIcon = config.unCheckIconResource;
            if (uncheckedIcon == 0) {
                uncheckedIcon = Drawables.icon_dv_unchecked;
            }
            checkIcon.setImageResource(uncheckedIcon);
        }
    }


    public <T extends View> T findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    public void setCallback(MediaSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Ids.line_checkBox) {
            if (callback != null) {

                MediaInfo mediaInfo = mediaList.get(viewPager.getCurrentItem());
                //判断文件大小是否超过配置的阈值
                if (mediaInfo.fileSize > config.videoMaxSize && config.videoMaxSize != 0) {
                    Toast.makeText(activity, "文件大小超出支持范围", Toast.LENGTH_SHORT).show();
                } else {

                    // The requested state is the opposite of current membership in the selection
                    // map.
                    boolean isChecked = !DVMediaSelectActivity.selectedMediaMap.containsKey(mediaInfo.filePath);
                    int currentPos = viewPager.getCurrentItem();
                    // The callback decides first; when it refuses, nothing is reported and the
                    // icon is left as it is.
                    if (callback.onCheckRequested(currentPos, isChecked)) {
                        //回调处理列表check状态更新
                        callback.onMediaChecked(mediaInfo, isChecked);

                        //更新勾选框状态
                        if (isChecked) {
                            // The icon follows isChecked directly rather than re-reading the map
                            // after the callback.
                            int checkedIcon = config.checkIconResource;
                            if (checkedIcon == 0) {
                                checkedIcon = Drawables.icon_dv_checked;
                            }
                            checkIcon.setImageResource(checkedIcon);

                        } else {
                            int uncheckedIcon = config.unCheckIconResource;
                            if (uncheckedIcon == 0) {
                                uncheckedIcon = Drawables.icon_dv_unchecked;
                            }
                            checkIcon.setImageResource(uncheckedIcon);
                        }

                    }
                }
            }
        }


        g.i.o.a.a.p.b.a().a(v);
    }

    /**
     * Static accessor used by the anonymous page listener.
     */
    public static void refreshCheckIcon(MediaPreviewFragment2 fragment, int currentItem) {
        fragment.updateCheckIcon(currentItem);
    }

    public static List getMediaList(MediaPreviewFragment2 fragment) {
        return fragment.mediaList;
    }

    public static TextView getPageTip(MediaPreviewFragment2 fragment) {
        return fragment.pageTip;
    }

    /**
     * Always uses the default unchecked drawable and ignores config.unCheckIconResource.
     */
    public void resetCheckIcon() {
        int uncheckedIcon =Drawables.icon_dv_unchecked;
        checkIcon.setImageResource(uncheckedIcon);
    }



}
