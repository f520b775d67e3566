/*
 * Collects the seven views of the filter tab panel: category tabs, compare label, filter list,
 * no-network view, none button, seek bar and its value text. inflate attaches the layout into a
 * required parent and binds against that parent. bind alone works on any view that contains these
 * IDs and needs no particular root type, because the root is not cast.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.videocut.module.edit.main.filter.view.FilterListRecyclerView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class FilterTabPanelBinding {
    public final TavTabLayout categoryList;
    public final TextView filterCompared;
    public final FilterListRecyclerView filterList;
    public final NetWorkStateView noNetLayout;
    public final ImageView noneBtn;
    public final AppCompatSeekBar seekbar;
    public final TextView seekbarValue;

    /**
     * Constructor parameter names differ from field names: categoryTabs fills categoryList,
     * noNetView fills noNetLayout, noneButton fills noneBtn, seekBar fills seekbar and
     * seekBarValue fills seekbarValue.
     */
    public FilterTabPanelBinding(View rootView, TavTabLayout categoryTabs, TextView filterCompared, FilterListRecyclerView filterList, NetWorkStateView noNetView, ImageView noneButton, AppCompatSeekBar seekBar, TextView seekBarValue) {
        this.categoryList = categoryTabs;
        this.filterCompared = filterCompared;
        this.filterList = filterList;
        this.noNetLayout = noNetView;
        this.noneBtn = noneButton;
        this.seekbar = seekBar;
        this.seekbarValue = seekBarValue;
    }

    /**
     * A null parent throws NullPointerException("parent") up front; otherwise the two-argument
     * inflate attaches the new views to parent before bind searches it.
     */
    public static FilterTabPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.layout_filter_tab_panel, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the order below is also the order of
     * reporting; with both seekbar and seekbarValue absent, the message names "seekbar".
     */
    public static FilterTabPanelBinding bind(View rootView) {
        String missingId;
        TavTabLayout categoryTabs = rootView.findViewById(ViewIds.categoryList);
        if (categoryTabs != null) {
            TextView filterCompared = rootView.findViewById(ViewIds.filter_compared);
            if (filterCompared != null) {
                FilterListRecyclerView filterList = rootView.findViewById(ViewIds.filterList);
                if (filterList != null) {
                    NetWorkStateView noNetView = rootView.findViewById(ViewIds.no_net_layout);
                    if (noNetView != null) {
                        ImageView noneButton = rootView.findViewById(ViewIds.noneBtn);
                        if (noneButton != null) {
                            AppCompatSeekBar seekBar = rootView.findViewById(ViewIds.seekbar);
                            if (seekBar != null) {
                                TextView seekBarValue = rootView.findViewById(ViewIds.seekbarValue);
                                if (seekBarValue != null) {
                                    return new FilterTabPanelBinding(rootView, categoryTabs, filterCompared, filterList, noNetView, noneButton, seekBar, seekBarValue);
                                }
                                missingId = "seekbarValue";
                            } else {
                                missingId = "seekbar";
                            }
                        } else {
                            missingId = "noneBtn";
                        }
                    } else {
                        missingId = "noNetLayout";
                    }
                } else {
                    missingId = "filterList";
                }
            } else {
                missingId = "filterCompared";
            }
        } else {
            // Message names follow the IDs: a missing categoryList ID reports "categoryList", and
            // a missing no_net_layout reports "noNetLayout".
            missingId = "categoryList";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
