/*
 * Binds one item row, used by both the about page and the creator-center page, to its arrow, red
 * icon and title views. bind fails with a NullPointerException on the first missing child and
 * casts the item itself to ConstraintLayout.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.personal.R;

/**
 * 关于页信息项ViewBinding类
 * <p>
 * 提供类型安全的View引用
 */
public final class AboutItemBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    public final ImageView redIcon;

    public final TextView title;

    /**
     * Takes the arrow but stores no field for it; bind still requires the arrow to exist.
     */
    public AboutItemBinding(ConstraintLayout rootView, ImageView arrow, ImageView redIcon,
                             TextView title) {
        this.rootView = rootView;
        this.redIcon = redIcon;
        this.title = title;
    }

    /**
     *  获取根视图 - 提供对根布局的访问
     * @return ConstraintLayout 根布局
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static AboutItemBinding bind(View view) {
        int id;
        id = R.id.iv_about_item_arrow;
        ImageView arrow = view.findViewById(id);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivAboutItemArrow"));
        }

        id = R.id.iv_about_item_red;
        ImageView redIcon = view.findViewById(id);
        if (redIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivAboutItemRed"));
        }

        id = R.id.tv_title;
        // The explicit cast behaves like the inferred ones: a view of another type throws a
        // ClassCastException before the null check.
        TextView title = (TextView)view.findViewById(id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }


        // The cast requires the item root itself to be a ConstraintLayout. The lookups search only
        // inside this item, so the same child ids can repeat across several items on one page.
        return new AboutItemBinding((ConstraintLayout)view, arrow, redIcon, title);
    }
}
