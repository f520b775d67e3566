/*
 * Binds the views of an effect-group list item: a rounded thumbnail, a selection mask, an icon and
 * two text views. inflate expands the item layout into the given parent and then binds against the
 * parent itself. bind can also be called directly on any view whose subtree contains the five ids.
 * Lookups run in a fixed order, and the first missing one ends binding with a NullPointerException
 * that names it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;
import com.tencent.libui.iconlist.RoundImageView;

/**
 * 特效分组item
 */
public final class EffectGroupItemBinding {
    @NonNull
    public final RoundImageView effectGroupThumbnail;

    @NonNull
    public final View selectedMask;

    @NonNull
    public final ImageView undownloadIcon;

    @NonNull
    public final TextView previewText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the five child views to their fields as given, without null checks.
     */
    public EffectGroupItemBinding(@NonNull View rootView,
            @NonNull RoundImageView effectGroupThumbnail, @NonNull View selectedMask,
            @NonNull ImageView undownloadIcon, @NonNull TextView previewText,
            @NonNull TextView titleText) {
        this.effectGroupThumbnail = effectGroupThumbnail;
        this.selectedMask = selectedMask;
        this.undownloadIcon = undownloadIcon;
        this.previewText = previewText;
        this.titleText = titleText;
    }

    @NonNull
    public static EffectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Makes a null parent fail with the message "parent" before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the new item to parent, so its children become
        // descendants of parent, and binding parent reaches them through findViewById.
        inflater.inflate(LayoutIds.online_magic_list_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EffectGroupItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.iv_effect_group_thumbnail;
            RoundImageView effectGroupThumbnail = rootView.findViewById(id);
            if (effectGroupThumbnail == null) {
                missingId = "ivEffectGroupThumbnail";
                break missingId;
            }

            id = ViewIds.iv_selected_mask;
            View selectedMask = rootView.findViewById(id);
            if (selectedMask == null) {
                missingId = "ivSelectedMask";
                break missingId;
            }

            id = ViewIds.iv_undownload;
            ImageView undownloadIcon = rootView.findViewById(id);
            if (undownloadIcon == null) {
                missingId = "ivUndownload";
                break missingId;
            }

            id = ViewIds.tv_preview;
            TextView previewText = rootView.findViewById(id);
            if (previewText == null) {
                missingId = "tvPreview";
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            return new EffectGroupItemBinding(rootView, effectGroupThumbnail, selectedMask,
                undownloadIcon, previewText, titleText);
        }
        // Only a break reaches this line, so missingId is never unset when it is concatenated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
