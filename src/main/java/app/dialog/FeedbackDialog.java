/*
 * Shows a feedback dialog inside a FeedbackDialogWrapperActivity. A Builder collects the title,
 * tips, layout resources, width and a list of DialogItem options with no repeated text, and show2
 * builds the dialog from it. On create, initViews inflates the base layout and head, then
 * initCloseButton wires the close icon and adds one row per item; this order matters because rows
 * go into the body wrapper that initViews looks up. A tap on a row or on the close icon dismisses
 * the dialog, finishes the host activity and tracks the click, and onStart sizes the window to the
 * Builder width or 280dp.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dialog.CustomDialogCallback;
import com.tencent.dialog.FeedbackDialogWrapperActivity;
import com.tencent.feedback.base.FeedbackManager;

import app.res.anim2.ColorResources;
import app.feedback.resources.CommonDrawables;
import app.feedback.resources.FeedbackDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.util2.StringUtils;
import app.report.ReportEvents;
import video.report.api.ClickTracker;
import app.main.report.sdk.api.widget.dialog.ThemedDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends ThemedDialog {
    /**
     * Default head layout; initViews fills in the title and tips only while the Builder still uses
     * this one.
     */
    public static final int headLayoutRes = LayoutResources.dcl_fb_layout_default_feedback_head;
    public static final int itemLayoutRes = LayoutResources.dcl_fb_layout_dialog_item;
    public static final int btnTextRes = IdResources.custom_btn_text;
    /**
     * Color resource id given to every item added through Builder.addItem.
     */
    public static final int textBlueColorRes = ColorResources.text_blue;
    public FeedbackDialogWrapperActivity activity;
    /**
     * Set by initViews; addItem appends rows here, so it must not run before initViews.
     */
    public LinearLayout bodyWrapper;
    public FrameLayout headWrapper;
    public ImageView closeButton;
    public FeedbackDialog.Builder builder;

    public FeedbackDialog(FeedbackDialogWrapperActivity activity, FeedbackDialog.Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
    }

    /**
     * Inflates one row from the Builder's item layout, sets its label and resolved color, and
     * appends it to bodyWrapper, followed by a divider unless isLast. Three items therefore give
     * row, line, row, line, row.
     */
    public final void addItem(final String text, int color, final CustomDialogCallback callback, boolean isLast) {
        View itemContent = activity.getLayoutInflater().inflate(this.builder.getItemLayoutRes(), null);
        TextView btn = (TextView) itemContent.findViewById(this.builder.getBtnTextRes());
        btn.setText(text);
        btn.setTextColor(activity.getResources().getColor(color));
        itemContent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback must be non-null; it runs first, and only then is the dialog
                // dismissed and the host activity finished.
                callback.onClick();
                FeedbackDialog.this.dismiss();
                FeedbackDialog.this.activity.finish();
                ClickTracker.getInstance().trackClick(v);
            }
        });
        this.bodyWrapper.addView(itemContent);
        if (!isLast) {
            View line = LayoutInflater.from(this.getContext()).inflate(LayoutResources.dcl_fb_layout_divide_line, null);
            this.bodyWrapper.addView(line);
        }

    }

    public final void initCloseButton() {
        this.closeButton = (ImageView) this.findViewById(IdResources.fb_dialog_close_btn);
        this.closeButton.setImageResource(this.builder.getCloseIconRes());
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden close icon still keeps its
        // space in the head.
        this.closeButton.setVisibility(this.builder.isCloseVisible() ? 0 : 4);
        // Back press and outside taps do not close the dialog, which leaves the close icon and the
        // item rows as the ways to close it here.
        this.setCancelable(false);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closing through the icon turns shake detection in FeedbackManager back on before
                // dismissing.
                FeedbackManager.getInstance().setShakeEnable(true);
                FeedbackDialog.this.dismiss();
                FeedbackDialog.this.activity.finish();
                ClickTracker.getInstance().trackClick(view);
            }
        });
        List<DialogItem> items = this.builder.getItems();

        for(int i = 0; i < items.size(); ++i) {
            DialogItem item = (DialogItem)items.get(i);
            String text = item.getText();
            int color = item.getColor();
            CustomDialogCallback callback = item.getCallback();
            // Marks the final item so that addItem skips its trailing divider; an empty item list
            // adds no rows at all.
            boolean isLast = i == items.size() - 1;
            this.addItem(text, color, callback, isLast);
        }

    }

    public final void initViews() {
        this.setContentView(LayoutResources.dcl_fb_dialog_component_base_feedback);
        this.headWrapper = (FrameLayout)this.findViewById(IdResources.fb_dialog_head_wrapper);
        this.bodyWrapper = (LinearLayout)this.findViewById(IdResources.fb_dialog_body_wrapper);
        View headContent = this.activity.getLayoutInflater().inflate(this.builder.getHeadLayoutRes(), null);
        // A custom head layout is added exactly as inflated; only the default head gets its title
        // and tips filled in.
        if (this.builder.getHeadLayoutRes() == headLayoutRes) {
            ((TextView)headContent.findViewById(IdResources.title)).setText(this.builder.getTitle());
            // Null or empty tips hide the tips view (8 is View.GONE), so it takes no space.
            if (TextUtils.isEmpty(this.builder.getTips())) {
                ((TextView)headContent.findViewById(IdResources.tips)).setVisibility(8);
            } else {
                ((TextView)headContent.findViewById(IdResources.tips)).setText(this.builder.getTips());
            }
        }

        this.headWrapper.addView(headContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must exist before the close button and item rows are wired; the show event is
        // reported last.
        super.onCreate(savedInstanceState);
        this.initViews();
        this.initCloseButton();
        ReportEvents.reportShakeShow();
    }

    @Override
    public void onStart() {
        this.getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);
        // The Builder default of -1, and also 0, fall back to 280dp. A width of 600 gives a 600px
        // window; -2 is WRAP_CONTENT for the height.
        if (this.builder.getWidth() > 0) {
            this.getWindow().setLayout(this.builder.getWidth(), -2);
        } else {
            this.getWindow().setLayout((int) StringUtils.dpToPx(this.activity, 280.0F), -2);
        }

        super.onStart();
    }

    /**
     * Collects the dialog settings through chained setters; items keep their insertion order and
     * have unique text.
     */
    public static class Builder {
        public int closeIconRes;
        public List<DialogItem> items;
        public boolean closeVisible;
        public String tips;
        public String title;
        public int headLayoutRes;
        public int itemLayoutRes;
        public int btnTextRes;
        public int width;

        /**
         * The dialog keeps a reference to this Builder and reads it in onCreate and onStart,
         * rather than copying the values.
         */
        public void show2(FeedbackDialogWrapperActivity activity) {
            FeedbackDialog m = new FeedbackDialog(activity, this);
            m.show();
        }

        public Builder setCloseVisible(boolean visible) {
            this.closeVisible = visible;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Defaults are a black close icon, the dialog's default head, item and button resources,
         * width -1 (meaning 280dp) and no items; the close icon is hidden and the title and tips
         * are null until set.
         */
        public Builder() {
            this.closeIconRes = FeedbackDrawables.icon_close_black;
            this.headLayoutRes = FeedbackDialog.headLayoutRes;
            this.itemLayoutRes = FeedbackDialog.itemLayoutRes;
            this.btnTextRes = FeedbackDialog.btnTextRes;
            this.width = -1;
            this.items = new ArrayList();
        }

        public int getCloseIconRes() {
            return this.closeIconRes;
        }

        public List<DialogItem> getItems() {
            return this.items;
        }

        public int getHeadLayoutRes() {
            return this.headLayoutRes;
        }

        public String getTips() {
            return this.tips;
        }

        public String getTitle() {
            return this.title;
        }

        public int getWidth() {
            return this.width;
        }

        public boolean isCloseVisible() {
            return this.closeVisible;
        }

        /**
         * Linear scan that compares text with equals, so the match is case-sensitive: "Report" and
         * "report" count as different items.
         */
        public final boolean hasItem(String text) {
            for (DialogItem item : this.items) {
                if (item.getText().equals(text)) {
                    return true;
                }
            }
            return false;
        }

        public int getBtnTextRes() {
            return this.btnTextRes;
        }

        public int getItemLayoutRes() {
            return this.itemLayoutRes;
        }

        /**
         * Repeated text is ignored without notice and the first callback is kept: adding "Bug"
         * twice leaves a single row bound to the first callback.
         */
        public FeedbackDialog.Builder addItem(String text, CustomDialogCallback callback) {
            if (this.hasItem(text)) {
                return this;
            } else {
                this.items.add(new DialogItem(text, FeedbackDialog.textBlueColorRes, callback));
                return this;
            }
        }
    }
}
