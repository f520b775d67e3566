/*
 * Binds the voice change panel: a volume apply icon, an apply-to-all container, a network state
 * view and a RecyclerView of voice kinds. inflate attaches the layout to the parent and binds that
 * parent as the root. bind looks up six views in order and throws NullPointerException naming the
 * first missing one. Four of those views are kept as fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.common.CutLayoutIds;
import app.res4.IdRes;

import com.tencent.libui.widget.NetWorkStateView;

public final class VoiceChangePanelBinding {

    /**
     * Holds the view passed to bind; after inflate this is the parent that received the layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView applyVolume;

    @NonNull
    public final ConstraintLayout applyVolumeAll;

    @NonNull
    public final NetWorkStateView noNetLayout;

    @NonNull
    public final RecyclerView voiceKindList;

    /**
     * Of the six child views, only four are stored; globalApplyBtn and ivApplyVolumeAll are taken
     * here only after bind has required them to be present.
     */
    public VoiceChangePanelBinding(
            @NonNull View rootView,
            @NonNull ImageView applyVolume,
            @NonNull ConstraintLayout applyVolumeAll,
            @NonNull TextView globalApplyBtn,
            @NonNull ImageView ivApplyVolumeAll,
            @NonNull NetWorkStateView noNetLayout,
            @NonNull RecyclerView voiceKindList) {
        this.root = rootView;
        this.applyVolume = applyVolume;
        this.applyVolumeAll = applyVolumeAll;
        this.noNetLayout = noNetLayout;
        this.voiceKindList = voiceKindList;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VoiceChangePanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaching to parent means the lookups in bind run over everything parent contains, not
        // only the newly inflated views.
        inflater.inflate(CutLayoutIds.layout_voice_change_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static VoiceChangePanelBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "applyVolume";
            ImageView applyVolume = rootView.findViewById(IdRes.apply_volume);
            if (applyVolume == null) {
                break missingId;
            }

            missingId = "applyVolumeAll";
            ConstraintLayout applyVolumeAll = rootView.findViewById(IdRes.apply_volume_all);
            if (applyVolumeAll == null) {
                break missingId;
            }

            // globalApplyBtn and ivApplyVolumeAll are checked like the other views, so a layout
            // that lacks either one makes bind throw, even though no field holds them.
            missingId = "globalApplyBtn";
            TextView globalApplyBtn = rootView.findViewById(IdRes.globalApplyBtn);
            if (globalApplyBtn == null) {
                break missingId;
            }

            missingId = "ivApplyVolumeAll";
            ImageView ivApplyVolumeAll = rootView.findViewById(IdRes.iv_apply_volume_all);
            if (ivApplyVolumeAll == null) {
                break missingId;
            }

            missingId = "noNetLayout";
            NetWorkStateView noNetLayout = rootView.findViewById(IdRes.no_net_layout);
            if (noNetLayout == null) {
                break missingId;
            }

            missingId = "voiceKindList";
            RecyclerView voiceKindList = rootView.findViewById(IdRes.voice_kind_list);
            if (voiceKindList == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; rootView is stored as it is, with no
            // cast.
            return new VoiceChangePanelBinding(rootView, applyVolume, applyVolumeAll, globalApplyBtn, ivApplyVolumeAll,
                    noNetLayout, voiceKindList);
        }
        // For example, with the first four views present and no_net_layout absent, the message is
        // "Missing required view with ID: noNetLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
