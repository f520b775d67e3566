/*
 * Presents a bottom-anchored, full-width list of options and reports the chosen one to a listener.
 * It is built either from a list, where each string is both label and returned value, or from a
 * map, where values are labels and keys are returned. onCreate sets the title and adds one
 * fixed-height button per option; a click calls the listener, dismisses, then tracks the click.
 * setListener must be called before any option is clicked.
 */
package feedback.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringUtils;
import app.feedback.resources.CommonDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;

import app.main.report.sdk.api.tracker.AutoTrackerApi;
import app.main.report.sdk.api.widget.dialog.ThemedDialog;

import java.util.List;
import java.util.Map;

public class UrgencyDialog extends ThemedDialog {

    public TextView titleView;

    public LinearLayout optionContainer;

    /**
     * Elements are read as String in onCreate, so the list should contain strings only.
     */
    public List<String> optionList;

    public Map<String, String> optionMap;

    public OptionSelectListener optionListener; // 点击之后的回调

    public String title;

    public interface OptionSelectListener {
        void onOptionSelected(String keystr);
    }

    public UrgencyDialog(Context context, List optionList, String title) {
        super(context);
        this.title = title;
        this.optionList = optionList;
    }

    public UrgencyDialog(Context context, Map<String, String> optionMap, String title) {
        super(context);
        this.title = title;
        this.optionMap = optionMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dcl_fb_urgency_dialog);
        this.titleView = findViewById(IdResources.feedback_option_title);
        this.optionContainer = findViewById(IdResources.feedback_option_wrapper);
        titleView.setText(title);
        // The map takes precedence over the list; if both are null the dialog shows only its
        // title. Option order follows the map's key iteration order.
        if (optionMap !=  null) {
            for (String option: optionMap.keySet()) {
                addOption(option);
            }
        } else if (optionList != null) {
            for (String option: optionList) {
                addOption(option);
            }
        }
    }

    @Override
    public void onStart() {
        // 设置背景图
        getWindow().setBackgroundDrawableResource(CommonDrawables.dcl_fb_shape_dialog);
        // setWidth
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet at the bottom of the window.
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);

        super.onStart();
    }

    /**
     * Depends on optionContainer being set by onCreate, so options can only be added after the
     * dialog is created.
     */
    public final void addOption(final String option) {
        TextView optionBtn = (TextView) getLayoutInflater().inflate(LayoutResources.dcl_fb_view_dialog_item_btn, null);
        // Each option button is 42dp tall, converted to pixels for the current screen.
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, StringUtils.dip2px(getContext(), 42));
        optionBtn.setLayoutParams(layParams);

        if (this.optionMap != null) {
            // In map mode the key stays the value passed back on click while its mapped string is
            // the label shown.
            optionBtn.setText(this.optionMap.get(option));
        } else {
            optionBtn.setText(option);
        }
        optionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made here, so a listener must be set before the user can tap an
                // option.
                optionListener.onOptionSelected(option);
                dismiss();
                AutoTrackerApi.getInstance().trackClick(view);
            }
        });
        optionContainer.addView(optionBtn);
    }

    public void setListener(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

}
