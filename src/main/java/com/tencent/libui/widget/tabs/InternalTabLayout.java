/*
 * Shows a horizontally scrolling row of tabs inside one LinearLayout strip, which also paints an
 * indicator under or over the selected tab. newTab creates a Tab with its TabView, addTab gives
 * the tab the next position and places its view in the strip, and selectTab moves the indicator,
 * calls listeners from last to first and refreshes each view's selected state and typeface.
 * setScrollPosition lets a pager drag the indicator part of the way between two tabs and scrolls
 * the row to centre that point. setupWithViewPager rebuilds the tabs from a ViewPager adapter's
 * page titles each time its data changes and links tab selection and page changes both ways.
 */
package com.tencent.libui.widget.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable row of tabs with a selected indicator drawn under the selected tab (it follows a
 * pager's scroll through {@link #setScrollPosition}). A tab shows its text, or its custom view.
 */
public class InternalTabLayout extends HorizontalScrollView {

    /** A tab's selection changes. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        /**
         * Called instead of onTabSelected when selectTab receives the tab that is already
         * selected.
         */
        void onTabReselected(Tab tab);
    }

    /** One tab: its text or custom view, a tag, and its position in the layout. */
    public static class Tab {
        /**
         * Set by newTab and cleared by removeAllTabs; while it is null, select does nothing and
         * isSelected returns false.
         */
        private InternalTabLayout parent;
        public TabView view;
        private CharSequence text;
        private View customView;
        private Object tag;
        /**
         * Index in the layout's tabs list, set by addTab from the list size; it is -1 before the
         * tab is added and again after removeAllTabs.
         */
        private int position = -1;

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            // Needs the view that newTab assigns; the view is refreshed at once so the new text
            // shows without another call.
            view.update();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.update();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            // The tab view is passed only to get layout params (attachToRoot is false); update
            // then attaches the inflated view.
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false));
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        public boolean isSelected() {
            // Compares positions, not identities, so the answer follows whatever the layout
            // currently has selected.
            return parent != null && parent.getSelectedTabPosition() == position;
        }
    }

    /** The view of one tab: the default text, or the custom view in its place. */
    public final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            // Takes the layout's current tabTextColors, by default white when selected and gray
            // otherwise, switched by the selected state that updateSelectedViews sets.
            textView.setTextColor(tabTextColors);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The default click only selects the tab, which goes through the layout's selectTab.
            setOnClickListener(v -> tab.select());
        }

        /** Runs the listener on each click of this tab, after selecting it. */
        public void setOnTabClickListener(View.OnClickListener listener) {
            // Replaces the default click listener; the tab is selected first, so this listener
            // runs after the selection listeners have seen the new tab.
            setOnClickListener(v -> {
                tab.select();
                listener.onClick(v);
            });
        }

        void update() {
            // Reapplies the layout's current padding fields, so a padding change reaches a tab
            // only on its next update.
            setPadding(tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom);
            View custom = tab.customView;
            // Walks backwards so that removeViewAt does not shift the indices still to visit; it
            // drops a replaced custom view but keeps the text view and the current custom view.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child != textView && child != custom) {
                    removeViewAt(i);
                }
            }
            if (custom != null) {
                // A view that still has another parent is removed from it first, since addView
                // throws for a view that already has a parent.
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
                // A custom view's android.R.id.text1 shows the tab's text.
                View customText = custom.findViewById(android.R.id.text1);
                if (customText instanceof TextView && tab.text != null) {
                    ((TextView) customText).setText(tab.text);
                }
                // The built-in text view stays as a child but hidden, so going back to plain text
                // only needs it shown again.
                textView.setVisibility(GONE);
            } else {
                textView.setText(tab.text);
                textView.setVisibility(VISIBLE);
            }
        }

        /** Width of what the tab shows, for an indicator that is not full width. */
        int getContentWidth() {
            // This is the measured width of what is shown, so it is 0 before the first layout
            // pass.
            View content = tab.customView != null ? tab.customView : textView;
            return content.getWidth();
        }
    }

    /** The strip that holds the tab views and draws the indicator. */
    final class SlidingTabIndicator extends LinearLayout {
        /**
         * -1 means no indicator is drawn.
         */
        int selectedPosition = -1;
        /**
         * Fraction of the way from the selected tab toward the next one, from setScrollPosition.
         */
        float selectionOffset;

        SlidingTabIndicator(Context context) {
            super(context);
            // LinearLayout skips drawing by default; this lets draw run so the indicator is
            // painted.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void setIndicatorPosition(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Nothing is selected, or the stored position no longer matches a child after tabs
            // were removed.
            if (selectedPosition < 0 || selectedPosition >= getChildCount()) {
                return;
            }
            int[] range = childRange(selectedPosition);
            int left = range[0];
            int right = range[1];
            // Both edges move toward the next tab by the offset. Example: current tab 0..100, next
            // tab 100..260, offset 0.5 gives left 0+(100-0)*0.5=50 and right
            // 100+(260-100)*0.5=180.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                int[] next = childRange(selectedPosition + 1);
                left = (int) (left + (next[0] - left) * selectionOffset);
                right = (int) (right + (next[1] - right) * selectionOffset);
            }
            Drawable indicator = tabSelectedIndicator;
            // A drawable without an intrinsic height, such as a bare GradientDrawable, is drawn at
            // the 2dp default height.
            int height = indicator.getIntrinsicHeight() > 0 ? indicator.getIntrinsicHeight() : defaultIndicatorHeight;
            // Any gravity other than INDICATOR_GRAVITY_TOP draws the indicator along the bottom
            // edge.
            int top = indicatorGravity == INDICATOR_GRAVITY_TOP ? 0 : getHeight() - height;
            indicator.setBounds(left, top, right, top + height);
            indicator.draw(canvas);
        }

        private int[] childRange(int index) {
            TabView child = (TabView) getChildAt(index);
            int left = child.getLeft();
            int right = child.getRight();
            // Centres a content-wide span on the tab. Example: tab at 100..200 with 60px of
            // content gives centre 150 and range 120..180; an odd width loses a pixel to integer
            // division.
            if (!tabIndicatorFullWidth) {
                int content = child.getContentWidth();
                int center = (left + right) / 2;
                left = center - content / 2;
                right = center + content / 2;
            }
            return new int[]{left, right};
        }
    }

    /**
     * Tabs in position order; each tab's position is its index in this list.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Events go to these listeners from the last added to the first.
     */
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    final SlidingTabIndicator slidingTabIndicator;
    private Tab selectedTab;
    protected int tabPaddingStart;
    protected int tabPaddingTop;
    protected int tabPaddingEnd;
    protected int tabPaddingBottom;
    private final int defaultIndicatorHeight;
    private Drawable tabSelectedIndicator;
    /**
     * Tint applied to the indicator drawable; 0 leaves the drawable passed to
     * setSelectedTabIndicator untinted.
     */
    private int tabSelectedIndicatorColor = Color.WHITE;
    private boolean tabIndicatorFullWidth = true;
    private boolean smoothScroll = true;
    /** MODE_FIXED tabs share the width; the other modes size each tab to its content. */
    public static final int MODE_FIXED = 1;
    public static final int INDICATOR_GRAVITY_TOP = 2;
    /**
     * Read only when a tab is added, to choose its layout params.
     */
    private int tabMode;
    private boolean tabSelectBold;
    private ColorStateList tabRippleColor;
    private int indicatorGravity;
    /**
     * The selected state comes first so that it matches before the empty catch-all state set.
     */
    private ColorStateList tabTextColors = new ColorStateList(
            new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
            new int[]{Color.WHITE, Color.GRAY});

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener viewPagerTabListener;
    /**
     * Any change to the ViewPager adapter's data throws away and rebuilds all tabs.
     */
    private final DataSetObserver pagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };

    public InternalTabLayout(Context context) {
        this(context, null);
    }

    public InternalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, so that MODE_FIXED tabs with
        // weight 1 share the whole width.
        setFillViewport(true);
        int padding = dp(12);
        tabPaddingStart = padding;
        tabPaddingEnd = padding;
        defaultIndicatorHeight = dp(2);
        // A rectangle whose intrinsic height is the default indicator height; its width comes from
        // setBounds in draw.
        GradientDrawable indicator = new GradientDrawable();
        indicator.setShape(GradientDrawable.RECTANGLE);
        indicator.setSize(0, defaultIndicatorHeight);
        tabSelectedIndicator = indicator;
        tabSelectedIndicator.setTint(tabSelectedIndicatorColor);
        slidingTabIndicator = new SlidingTabIndicator(context);
        // super.addView bypasses this class's own addView, making the strip the first child of the
        // HorizontalScrollView.
        super.addView(slidingTabIndicator, 0, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and rounds; 12dp at density 2 gives 24px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        // Applies the layout's padding and the still-empty text before the caller configures the
        // tab.
        tab.view.update();
        return tab;
    }

    public void addTab(Tab tab) {
        // The first tab added to an empty layout is selected automatically.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // The position comes from the list size, so tabs are only ever appended at the end.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.update();
        // Each tab gets a fresh ripple built from the current ripple color, or no background when
        // none is set.
        tab.view.setBackground(tabRippleColor == null ? null : new RippleDrawable(tabRippleColor, null, null));
        // MODE_FIXED gives each tab zero width and weight 1 so all tabs split the strip equally;
        // otherwise each tab wraps its content.
        slidingTabIndicator.addView(tab.view, tabMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        slidingTabIndicator.removeAllViews();
        for (Tab tab : tabs) {
            // Detached tabs ignore select and report not selected; no onTabUnselected is sent for
            // the tab that was selected.
            tab.parent = null;
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
        slidingTabIndicator.setIndicatorPosition(-1, 0f);
    }

    public Tab getTabAt(int index) {
        // An index out of range yields null rather than an exception.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept once, so it gets each event once.
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /** Selects [tab] (null clears the selection); [updateIndicator] also moves the indicator there. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = selectedTab;
        // Selecting the current tab again only fires onTabReselected; passing null while nothing
        // is selected does nothing.
        if (current == tab) {
            if (current != null) {
                for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                    selectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        int newPosition = tab != null ? tab.position : -1;
        if (updateIndicator) {
            // The indicator moves and the row scrolls before any listener runs; passing true also
            // refreshes the selected views.
            setScrollPosition(newPosition, 0f, true);
        }
        if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(current);
            }
        }
        // onTabUnselected listeners ran while the old tab was still selected; onTabSelected
        // listeners below see the new one.
        selectedTab = tab;
        updateSelectedViews(newPosition);
        // A null tab clears the selection: the old tab is still announced as unselected, but no
        // select event follows.
        if (tab != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /** Moves the indicator to [position] plus [positionOffset] of the way to the next tab, and scrolls there. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        setScrollPosition(position, positionOffset, true, updateSelectedText);
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateIndicatorPosition,
                                  boolean updateSelectedText) {
        // Positions past the last tab are ignored, while -1 still resets the indicator and skips
        // the scroll.
        if (position >= tabs.size()) {
            return;
        }
        if (updateIndicatorPosition) {
            slidingTabIndicator.setIndicatorPosition(position, positionOffset);
        }
        if (position >= 0) {
            TabView view = tabs.get(position).view;
            // Centres the indicator point in this view. Example: tab left 300, width 100, offset
            // 0.5, view width 400 gives 300+50+50-200=200; a negative target is clamped to 0.
            int target = view.getLeft() + (int) (view.getWidth() * positionOffset)
                    + view.getWidth() / 2 - getWidth() / 2;
            scrollTo(Math.max(0, target), 0);
        }
        if (updateSelectedText) {
            // Rounds to the nearer tab, so the highlighted text switches halfway: position 2 with
            // offset 0.6 marks tab 3 selected.
            updateSelectedViews(Math.round(position + positionOffset));
        }
    }

    private void updateSelectedViews(int position) {
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            // The selected state drives the text color state list of the built-in text view.
            slidingTabIndicator.getChildAt(i).setSelected(i == position);
            if (tabSelectBold) {
                ((TabView) slidingTabIndicator.getChildAt(i)).textView
                        .setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    public void setSelectedTabIndicator(Drawable drawable) {
        // The drawable is mutated before tinting so that its tint state is its own; null is
        // replaced by an empty GradientDrawable.
        tabSelectedIndicator = drawable != null ? drawable.mutate() : new GradientDrawable();
        // Color 0 skips tinting, so the drawable keeps its own colors.
        if (tabSelectedIndicatorColor != 0) {
            tabSelectedIndicator.setTint(tabSelectedIndicatorColor);
        }
        slidingTabIndicator.invalidate();
    }

    public void setSelectedTabIndicatorColor(int color) {
        tabSelectedIndicatorColor = color;
        // Goes back through setSelectedTabIndicator so the new tint and the redraw are applied in
        // one place.
        setSelectedTabIndicator(tabSelectedIndicator);
    }

    public void setTabIndicatorFullWidth(boolean tabIndicatorFullWidth) {
        this.tabIndicatorFullWidth = tabIndicatorFullWidth;
        slidingTabIndicator.invalidate();
    }

    public void setTabTextColors(ColorStateList colors) {
        tabTextColors = colors;
        for (Tab tab : tabs) {
            // Only the built-in text views change; custom views keep their own colors.
            tab.view.textView.setTextColor(colors);
        }
    }

    /** Tab width rule for tabs added from now on: {@link #MODE_FIXED} or content width. */
    public void setTabMode(int mode) {
        // Tabs already added keep their layout params.
        tabMode = mode;
    }

    /** Whether the selected tab's text is bold. */
    public void setTabSelectBold(boolean bold) {
        tabSelectBold = bold;
        // Reapplies the typefaces at once for the tab that is selected now.
        updateSelectedViews(getSelectedTabPosition());
    }

    /** Ripple shown when a tab is pressed; null for none. */
    public void setTabRippleColor(ColorStateList color) {
        tabRippleColor = color;
        for (Tab tab : tabs) {
            // Each existing tab gets its own new ripple, or loses its background when the color is
            // null.
            tab.view.setBackground(color == null ? null : new RippleDrawable(color, null, null));
        }
    }

    /** Where the indicator is drawn: {@link #INDICATOR_GRAVITY_TOP} or the bottom (any other value). */
    public void setSelectedTabIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        slidingTabIndicator.invalidate();
    }

    /** Whether a tapped tab turns the pager with an animation. */
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /** One tab per page of [pager] (its page titles), kept in step with the pager both ways. */
    public void setupWithViewPager(ViewPager pager) {
        // Unhooks the previous pager's listener, tab listener and adapter observer, so the old
        // pager no longer drives this layout.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            removeOnTabSelectedListener(viewPagerTabListener);
            if (pagerAdapter != null) {
                pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
            }
        }
        viewPager = pager;
        pagerAdapter = null;
        // A null pager only unhooks; tabs built from the old pager stay in place.
        if (pager == null) {
            return;
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            private int scrollState = ViewPager.SCROLL_STATE_IDLE;
            private int previousScrollState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrollStateChanged(int state) {
                // Keeps the state before the current one, so a settle that follows a drag can be
                // told apart from a settle started by setCurrentItem.
                previousScrollState = scrollState;
                scrollState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows a drag and the settle after it; a jump from setCurrentItem
                // is left to onPageSelected. Passing false leaves the selected text until a tab is
                // actually selected.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING
                        || (scrollState == ViewPager.SCROLL_STATE_SETTLING
                        && previousScrollState == ViewPager.SCROLL_STATE_DRAGGING)) {
                    setScrollPosition(position, positionOffset, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Skipped when the tab is already selected, which ends the round trip with
                // viewPagerTabListener calling setCurrentItem.
                if (getSelectedTabPosition() != position && position < getTabCount()) {
                    selectTab(getTabAt(position));
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        viewPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Reads the field, which setupWithViewPager keeps pointing at the current pager.
                viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(viewPagerTabListener);
        // The adapter is read once here; an adapter set on the pager later is not observed.
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Added without selection so that addTab does not auto-select the first tab; the
            // pager's current page decides below.
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0 && viewPager != null) {
            // Clamps the pager's current item to the last tab. Example: current item 5 with 3
            // pages selects tab 2. Since the selection was cleared, this also reaches
            // setCurrentItem through viewPagerTabListener.
            selectTab(getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }
}
