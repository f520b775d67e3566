/*
 * Shows one level of a feedback category tree in a RecyclerView and lets the user drill down into
 * it. Tapping a row that has children pushes that child list onto history and redraws the adapter.
 * Tapping a leaf hands the category to the CategoryListener instead. goBack pops history to return
 * to the parent level. Each click is also reported with a running click count.
 */
package app.feedback.category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.report.ReportEvents;
import video.report.api.ClickTracker;

import com.tencent.feedback.bean.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The rows on screen; it is always cleared and refilled by copying, so it never shares its
     * storage with the lists kept in history.
     */
    public List<Category> categories = new ArrayList<>();
    /**
     * One entry per level shown, in order: the bottom is the first list passed to showCategories
     * and the top is the level currently on screen.
     */
    public Stack<List<Category>> history = new Stack<>();
    public CategoryListener listener;
    public String selectedId;
    /**
     * A single counter for the whole adapter, not one per row; it starts at 1 and grows after each
     * click, so the first click reports "1" and the second "2" whichever row was tapped.
     */
    public int clickCount = 1;

    // 返回上一级分类；已经在最顶层时返回 true
    public boolean goBack() {
        // At least two levels are needed, because pop drops the current level and peek then gives
        // its parent. Example: root shown (size 1), a parent tapped (size 2); goBack pops to size
        // 1, shows root again and returns false; a further call returns true and changes nothing.
        if (history != null && history.size() > 1) {
            history.pop();
            categories.clear();
            categories.addAll(history.peek());
            refresh();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public void showCategories(List<Category> categories) {
        // Null or empty lists are ignored, so history never holds an empty level.
        if (categories != null && categories.size() > 0) {
            history.push(categories);
            this.categories.clear();
            this.categories.addAll(categories);
            refresh();
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = inflater.inflate(LayoutResources.dcl_fb_layout_category_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Category category = categories.get(position);
        CategoryViewHolder.getTitleView(holder).setText(category.getLevelName());
        String desc = category.getLevelDesc();
        if (!TextUtils.isEmpty(desc)) {
            CategoryViewHolder.getDescView(holder).setVisibility(View.VISIBLE);
            CategoryViewHolder.getDescView(holder).setText(desc);
        } else {
            CategoryViewHolder.getDescView(holder).setVisibility(View.GONE);
        }
        // Computed once per bind and captured by the click listener below, so a click acts on the
        // children present when the row was bound.
        final boolean hasNext = category.getChildren() != null && category.getChildren().size() > 0;
        // INVISIBLE rather than GONE keeps the arrow's space, so leaf and parent rows keep the
        // same width for their text.
        CategoryViewHolder.getMoreIcon(holder).setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
        // Only the row whose levelId equals selectedId gets the check mark; while selectedId is
        // null no row shows it.
        CategoryViewHolder.getCheckView(holder).setVisibility(category.getLevelId().equals(selectedId) ? View.VISIBLE : View.GONE);
        CategoryViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A parent row opens its children inside this same adapter. A leaf row goes to the
                // listener, so setListener must have been called before any leaf can be tapped.
                if (hasNext) {
                    showCategories(category.getChildren());
                } else {
                    listener.onCategorySelected(category);
                }

                // The event carries the tapped level's name and the count before the
                // post-increment.
                ReportEvents.reportIconExposure(category.getLevelName(),String.valueOf(clickCount++));
                ClickTracker.getInstance().onViewClicked(v);
            }
        });
        ClickTracker.getInstance().onViewHolderBound(holder, position, getItemId(position));
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public interface CategoryListener {
        void onCategorySelected(Category category);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView, descView;
        public ImageView checkView, moreIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(IdResources.feedback_category_item_rl);
            titleView = (TextView) itemView.findViewById(IdResources.feedback_category_title);
            descView = (TextView) itemView.findViewById(IdResources.feedback_category_desc);
            checkView = (ImageView) itemView.findViewById(IdResources.feedback_category_check);
            moreIcon = (ImageView) itemView.findViewById(IdResources.icon_more);
        }

        public static TextView getTitleView(CategoryViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescView(CategoryViewHolder holder) {
            return holder.descView;
        }

        public static ImageView getMoreIcon(CategoryViewHolder holder) {
            return holder.moreIcon;
        }

        public static ImageView getCheckView(CategoryViewHolder holder) {
            return holder.checkView;
        }

        public static RelativeLayout getItemLayout(CategoryViewHolder holder) {
            return holder.itemLayout;
        }
    }
}
