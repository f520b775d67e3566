/*
 * A panel that lists ratio options and reports the one the user picks. The constructor copies the
 * icons from RatioIconDataProducer into ratioItems. setupBackground then styles the panel and
 * calls setupRatioList, which builds an IconListAdapter of RatioItem cells over those items. A
 * click moves the adapter selection, scrolls to it and forwards the item to PageCallback;
 * setSelectData moves the selection from outside by matching type, without a callback. The panel
 * consumes every touch that reaches it.
 */
package com.tencent.videocut.module.edit.main.ratio.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.iconlist.IconListWidget;
import com.tencent.videocut.module.edit.main.ratio.model.RatioIconDataProducer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import shared.core.app.module.edit.EditDimens;
import shared.core.app.module.edit.EditDrawables;
import shared.core.app.module.edit.databinding.LayoutRatioPanelBinding;
import shared.core.app.module.edit.main.ratio.model.RatioItemData;
import shared.core.app.module.edit.main.ratio.model.RatioSelectData;
import shared.core.ui.iconlist.IconItemViewFactory;
import shared.core.ui.iconlist.IconListAdapter;
import shared.core.ui.iconlist.IconListDataHelper;
import shared.core.ui.iconlist.OnIconItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class RatioPanelLayout extends ConstraintLayout {

    /**
     * Filled in the constructor; setSelectData uses indexes into this list as adapter positions.
     */
    public final ArrayList<RatioItemData> ratioItems;

    public final LayoutRatioPanelBinding binding;

    public IconListAdapter<RatioItemData, RatioItem> listAdapter;

    /**
     * Set only by item clicks.
     */
    public int selectedPosition;
    public PageCallback pageCallback;

    public interface PageCallback {
        void onRatioSelected(RatioItemData item);
    }

    public RatioPanelLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge constructor passes a null AttributeSet and a
        // defStyleAttr of 0.
        this(context, null, 0, 6, null);
    }

    public RatioPanelLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public RatioPanelLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutRatioPanelBinding inflated = LayoutRatioPanelBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflated;
        ArrayList<RatioItemData> arrayList = new ArrayList<>();
        CollectionsKt.addAll(arrayList, RatioIconDataProducer.INSTANCE.getIcons(context));
        Unit unit = Unit.INSTANCE;
        this.ratioItems = arrayList;
        // ratioItems must be assigned first, because setupBackground goes on to setupRatioList,
        // which reads the list.
        setupBackground();
    }

    public RatioPanelLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setupBackground() {
        Resources resources = getResources();
        int background = EditDrawables.bg_function_panel;
        Context context = getContext();
        setBackground(resources.getDrawable(background, context.getTheme()));
        // Being clickable, together with the always-true onTouchEvent, keeps touches from passing
        // to views beneath the panel.
        setClickable(true);
        setupRatioList();
    }

    public final void setupRatioList() {
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(EditDimens.ratio_item_header_gap);
        // The header gap is passed as both the second and the third argument.
        this.binding.ratioList.setItemGaps(getResources().getDimensionPixelOffset(EditDimens.ratio_item_gap), dimensionPixelOffset, dimensionPixelOffset);
        IconListAdapter<RatioItemData, RatioItem> adapter = new IconListAdapter<>(new IconItemViewFactory<RatioItem>() {
            @Override // shared.core.ui.iconlist.IconItemViewFactory
            public RatioItem create(Context ctx) {
                // Builds each cell with the panel's context rather than the one passed in.
                Context context = RatioPanelLayout.this.getContext();
                return new RatioItem(context);
            }
        }, new OnIconItemClickListener<RatioItemData>() {
            @Override // shared.core.ui.iconlist.OnIconItemClickListener
            public void onItemClick(View view, RatioItemData item, int position) {
                // A click records the position, highlights it and scrolls it into view; the
                // callback runs only for a non-null item when a callback is set.
                RatioPanelLayout.this.selectedPosition = position;
                RatioPanelLayout.this.listAdapter.setSelectedPosition(position);
                RatioPanelLayout.this.binding.ratioList.smoothScrollToPosition(position);
                if (item != null) {
                    RatioPanelLayout.PageCallback callback = RatioPanelLayout.this.pageCallback;
                    if (callback != null) {
                        callback.onRatioSelected(item);
                    }
                }
            }
        }, false, false, 12, null);
        this.listAdapter = adapter;
        IconListWidget iconListWidget = this.binding.ratioList;
        iconListWidget.setAdapter(adapter);
        IconListDataHelper dataHelper = IconListDataHelper.INSTANCE;
        ArrayList<RatioItemData> items = this.ratioItems;
        // One id per item, in list order, for buildItems.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<RatioItemData> it = items.iterator();
        while (it.hasNext()) {
            ids.add(it.next().getId());
        }
        adapter.setItems(dataHelper.buildItems(items, ids));
        this.listAdapter.notifyDataSetChanged();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public final void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    /**
     * Selects the index of the first item whose type equals data's type; when none matches, the
     * selection stays as it was. Unlike a click, this leaves selectedPosition unchanged, does not
     * scroll and does not call pageCallback.
     */
    public final void setSelectData(RatioSelectData data) {
        Object obj;
        Iterator<RatioItemData> it = this.ratioItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((RatioItemData) obj).getType() == data.getType()) {
                    break;
                }
            }
        }
        RatioItemData item = (RatioItemData) obj;
        if (item != null) {
            this.listAdapter.setSelectedPosition(this.ratioItems.indexOf(item));
        }
    }
}
