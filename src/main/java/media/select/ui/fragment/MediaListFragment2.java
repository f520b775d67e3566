/*
 * Shows the device's media in a grid and forwards check and click events to a MediaSelectCallback.
 * onCreateView fills activity, config and the root view only when they are still unset, sets up
 * the RecyclerView, then loads media by config.mediaType: photos, videos, or videos then photos
 * merged per folder. handleMediaMap flattens the loaded folder map into allMedia, keeps each
 * folder's list in folderMediaMap, and builds folders with an all-files entry first, then creates
 * the adapter. The callback must be set before setupAdapter runs, because the item listeners are
 * only attached when it is non-null.
 */
package media.select.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dcl.mediaselect.media.bean.FolderInfo;
import com.tencent.dcl.mediaselect.media.bean.MediaInfo;
import com.tencent.dcl.mediaselect.media.config.DVListConfig;
import com.tencent.dcl.mediaselect.media.enumtype.DVMediaType;

import f.s.e.w;

import g.i.o.a.a.w.c.e_2;
import media.res.Ids;
import app.video.edit.template.ui.Layouts;
import media.select.MediaSelectManager;
import media.select.adapter.MediaListAdapter;
import media.select.base.BaseRecyclerAdapter;
import media.select.base.BaseViewHolder;
import media.select.callback.MediaSelectCallback;
import app.util.DisplayUtils;
import com.tencent.videocut.utils.FileUtils;
import media.select.util.LayoutManagerUtils;
import media.select.util.MediaLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaListFragment2 extends e_2 {

    /**
     * Inflated once and reused, so a later onCreateView returns the same view tree.
     */
    public View rootView;
    public RecyclerView recyclerView;

    public FragmentActivity activity;
    public DVListConfig config;
    public MediaSelectCallback callback;
    public MediaListAdapter adapter;

    public ArrayList<FolderInfo> folders;
    public ArrayList<MediaInfo> allMedia;
    public LinkedHashMap<String, ArrayList<MediaInfo>> folderMediaMap;

    /**
     * Sum of the list sizes of every folder handled; becomes the item count of the all-files
     * folder.
     */
    public int totalCount = 0; // 统计所有文件数用


    /**
     * The null checks keep any activity, config or root view assigned before the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }

        if (config == null) {
            config = MediaSelectManager.getInstance().getListConfig();
        }

        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        if (rootView == null) {
            rootView = inflater.inflate(Layouts.dcl_media_fragment_dv_media_list, null);
        }

        // Must run before initData, since setupAdapter hands the adapter to recyclerView.
        initRecyclerView();

        initData();

        g.i.o.a.a.w.c.a.a(this, rootView);
        return rootView;
    }


    public static MediaListFragment2 newInstance() {
        return new MediaListFragment2();
    }

    public final void initRecyclerView() {
        recyclerView = findView(Ids.rv_content);
        // The column count comes from config.listSpanCount.
        recyclerView.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, config.listSpanCount, RecyclerView.VERTICAL));
        if (recyclerView.getItemAnimator() != null)
            ((w) recyclerView.getItemAnimator()).a(false);
        // Only adds spacing when no decoration exists yet, so reusing rootView does not stack the
        // offsets.
        if (recyclerView.getItemDecorationCount() == 0)
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each item gets half the spacing on every side, so two neighbours together leave a
            // full gap; for example 9px gives halfSpacing 4 and an 8px gap between items.
            public int spacing = DisplayUtils.dpToPx(activity, 3); // 默认相隔3dp
            public int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
    }

    /**
     * Resets the collections and the counter before every load, so re-creating the view does not
     * double the folders or totalCount.
     */
    public final void initData() {
        allMedia = new ArrayList<>();
        folders = new ArrayList<>();
        folderMediaMap = new LinkedHashMap<>();
        totalCount = 0;

        loadMedia();
    }

    public void loadMedia() {
        // Only PHOTO and VIDEO have their own branch; every other media type takes the combined
        // path below.
        if (config.mediaType == DVMediaType.PHOTO) {
            //加载图片媒体
            MediaLoader.loadPhotos(activity, new MediaLoader.LoadCallback() {
                @Override
                public void onLoaded(LinkedHashMap<String, ArrayList<MediaInfo>> normalMap) {
                    handleMediaMap(normalMap);
                }
            });
        } else if (config.mediaType == DVMediaType.VIDEO) {
            //加载视频媒体
            MediaLoader.loadVideos(activity, config.quickLoadVideoThumb, new MediaLoader.LoadCallback() {
                @Override
                public void onLoaded(LinkedHashMap<String, ArrayList<MediaInfo>> quickMap) {
                    handleMediaMap(quickMap);
                }
            });
        } else {
            //先加载视频，再加载图片，合并后展示
            MediaLoader.loadVideos(activity, config.quickLoadVideoThumb, new MediaLoader.LoadCallback() {
                @Override
                public void onLoaded(LinkedHashMap<String, ArrayList<MediaInfo>> quickMap) {
                    // Photos are loaded inside the video callback, so handleMediaMap is called
                    // once, with both kinds merged.
                    MediaLoader.loadPhotos(activity, new MediaLoader.LoadCallback() {
                        @Override
                        public void onLoaded(LinkedHashMap<String, ArrayList<MediaInfo>> normalMap) {
                            //视频+图片
                            LinkedHashMap<String, ArrayList<MediaInfo>> finalMediaMap = new LinkedHashMap<>();
                            // Video folders go in first. A folder key also present in the photo
                            // map keeps its video position and has its photos appended to the videos.
                            finalMediaMap.putAll(quickMap);
                            // Example: videos {A:[v1], B:[v2]} and photos {B:[p1], C:[p2]} give
                            // {A:[v1], B:[v2, p1], C:[p2]}.
                            for (String key : normalMap.keySet()) {
                                // A new list is built, so the video list in quickMap is left
                                // unchanged.
                                ArrayList<MediaInfo> merged = new ArrayList<>();
                                if (finalMediaMap.containsKey(key)) {
                                    merged.addAll(finalMediaMap.get(key));
                                }
                                merged.addAll(normalMap.get(key));
                                finalMediaMap.put(key, merged);
                            }
                            handleMediaMap(finalMediaMap);
                        }
                    });
                }
            });
        }
    }

    /**
     * Example: folders x with 3 items and y with 2 give folders [all files(5), x(3), y(2)], and
     * allMedia holds the 5 items in folder order.
     */
    public final void handleMediaMap(LinkedHashMap<String, ArrayList<MediaInfo>> mediaMaps) {
        ArrayList<MediaInfo> list = new ArrayList<>();
        for (String name : mediaMaps.keySet()) {
            ArrayList<MediaInfo> imgList = mediaMaps.get(name);
            folderMediaMap.put(name, imgList);
            // 每个文件夹
            folders.add(FolderInfo.createInstance(FileUtils.getFileName(name), name, imgList.size()));

            // Uses the field rather than a local, so the count keeps growing if this runs again
            // without initData.
            totalCount += imgList.size();
            list.addAll(imgList);
        }
        // Added after the loop, so the all-files entry comes last in folderMediaMap but first in
        // folders.
        folderMediaMap.put("所有文件", list);
        // 第一个固定为所有文件文件夹
        folders.add(0, FolderInfo.createInstance("所有文件", "所有文件", totalCount));

        allMedia.addAll(list);

        setupAdapter();
    }


    public final void setupAdapter() {
        // Adapter positions are indices into allMedia, which the listeners below rely on.
        adapter = new MediaListAdapter(activity, allMedia);
        if (callback != null) {
            adapter.setOnCheckListener(new MediaListAdapter.OnCheckListener() {

                @Override
                public boolean onCheckRequest(int position, boolean checked) {
                    // The callback's answer decides whether the adapter applies the requested
                    // check state.
                    return callback.onCheckRequested(position, checked);
                }

                @Override
                public void onCheckChanged(int position, boolean checked) {
                    MediaInfo mediaInfo = allMedia.get(position);
                    callback.onMediaChecked(mediaInfo, checked);
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseViewHolder holder, int position) {
                    // Passes the whole list and the clicked index, so the receiver can open the
                    // item in context.
                    callback.onMediaListChanged(allMedia, position);
                }
            });


        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新view
     *
     * @param position 列表位置
     */
    public void refreshItem(int position) {
        // adapter stays null until a load has finished, so calls made before then do nothing.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The return type is inferred from the call site; only valid once rootView has been inflated.
     */
    public <T extends View> T findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    public void setCallback(MediaSelectCallback callback) {
        this.callback = callback;
    }
}
