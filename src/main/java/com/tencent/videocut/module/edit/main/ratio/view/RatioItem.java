/*
 * A cell for the ratio icon list. It inflates its layout into itself, shows the icon and name of
 * the RatioItemData it is given, and passes its selected state on to the background view.
 */
package com.tencent.videocut.module.edit.main.ratio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import shared.core.app.module.edit.databinding.LayoutRatioItemBinding;
import shared.core.app.module.edit.main.ratio.model.RatioItemData;
import shared.core.ui.iconlist.IconItemView;

public final class RatioItem extends FrameLayout implements IconItemView<RatioItemData> {

    public final LayoutRatioItemBinding mBinding;

    public RatioItemData data;

    public RatioItem(Context context) {
        super(context);
        LayoutRatioItemBinding binding = LayoutRatioItemBinding.inflate(LayoutInflater.from(getContext()), this);
        this.mBinding = binding;
    }

    public RatioItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutRatioItemBinding binding = LayoutRatioItemBinding.inflate(LayoutInflater.from(getContext()), this);
        this.mBinding = binding;
    }

    public RatioItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutRatioItemBinding binding = LayoutRatioItemBinding.inflate(LayoutInflater.from(getContext()), this);
        this.mBinding = binding;
    }

    @Override // shared.core.ui.iconlist.IconItemView
    public RatioItemData getData() {
        return this.data;
    }

    @Override // shared.core.ui.iconlist.IconItemView
    public void setData(RatioItemData data) {
        this.data = data;
        // A null is still stored, but the icon and title keep whatever they showed before.
        if (data == null) {
            return;
        }
        this.mBinding.icon.setImageResource(data.getIconRes());
        this.mBinding.title.setText(data.getName());
    }

    @Override // android.view.View
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forwarding to bg lets that view's selected-state styling follow this cell's state.
        View view = this.mBinding.bg;
        view.setSelected(selected);
    }
}
