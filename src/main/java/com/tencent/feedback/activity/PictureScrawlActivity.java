/*
 * Lets the user annotate one picture and hand the edited copy back to the caller. The launching
 * intent supplies the image path and a position, initData loads the bitmap and sizes the
 * DoodleView to fit it, and initViews wires the toolbar, tool buttons and the nine colour buttons
 * to this activity as click listener. Every click passes through onClick, which first applies any
 * colour choice and then switches the DoodleView mode or runs undo, redo, delete, submit or back.
 * Submitting saves the drawing as a JPEG and returns its path together with the original position.
 * The DoodleView listeners keep the undo, redo and delete icons in step with the drawing state.
 */
package com.tencent.feedback.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.tencent.dcl.mediaselect.media.view.doodleview.DoodleView;
import com.tencent.dcl.mediaselect.media.view.doodleview.DrawType;
import com.tencent.feedback.base.BaseActivity;
import com.tencent.feedback.view.CircleButton;
import com.tencent.feedback.view.CircleView;
import com.tencent.feedback.view.Toolbar;

import app.feedback.resources.FeedbackDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.sdk.feedback.PenColors;
import app.feedback.util.BitmapUtil2;
import app.feedback.util.FileUtil;
import app.util2.StringUtils;
import video.report.api.ClickTracker;

import java.io.File;

public class PictureScrawlActivity extends BaseActivity {

    /**
     * Canvas that holds the loaded bitmap and all annotations, and is the source of the saved
     * image.
     */
    public DoodleView doodleView;

    public RelativeLayout penColorLayout;

    /**
     * Index read from the launching intent and echoed back unchanged in the result, so the caller
     * can match the edited file to its own item.
     */
    public int position;

    public CircleView colorCircle;

    public ImageButton rectangleButton;

    public ImageButton pencilButton;

    public ImageButton undoButton;

    public ImageButton redoButton;

    public ImageButton textButton;

    public ImageButton mosaicButton;

    public ImageButton arrowButton;

    public ImageButton deleteButton;

    public Toolbar toolbar;

    public LinearLayout colorPanel;

    /**
     * Slot i holds the button found by colorIds[i] and paints with colorValues[i]; the three
     * arrays must keep the same length and order as the loops that hard-code 9.
     */
    public CircleButton[] colorButtons = new CircleButton[9];

    public int[] colorIds = new int[]{
            IdResources.btn_color_1, IdResources.btn_color_2, IdResources.btn_color_3,
            IdResources.btn_color_4, IdResources.btn_color_5, IdResources.btn_color_6,
            IdResources.btn_color_7, IdResources.btn_color_8, IdResources.btn_color_9};

    /**
     * Colour resources, not colour ints; they go through resolveColor before reaching the
     * DoodleView.
     */
    public int[] colorValues = new int[]{
            PenColors.pen_color_ff3b30,
            PenColors.pen_color_ff2d55,
            PenColors.pen_color_007aff,
            PenColors.pen_color_34c759,
            PenColors.pen_color_fecb00,
            PenColors.pen_color_ff9500,
            PenColors.pen_color_000000,
            PenColors.pen_color_8e8e93,
            PenColors.pen_color_ffffff
    };

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_pic_scrawl;
    }

    @Override
    public void initData() {
        // A missing or empty path leaves bitmap null, so the view gets no image and no error is
        // shown.
        String path = getIntent().getStringExtra("filePath");
        position = getIntent().getIntExtra("position", 0);

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(path)) {
            // The loader is given the path and context and returns the bitmap this screen edits; a
            // null return skips displayBitmap.
            bitmap = BitmapUtil2.loadRotatedBitmap(path, mContext);
        }

        if (bitmap != null) {
            displayBitmap(bitmap);
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        doodleView = (DoodleView) findViewById(IdResources.label_draw_view);
        // Editing must be switched on here, or the tool buttons below would have nothing to act
        // on.
        doodleView.setEditable(true);
        penColorLayout = (RelativeLayout) findViewById(IdResources.rl_current_pen_color);
        penColorLayout.setOnClickListener(this);
        colorCircle = (CircleView) findViewById(IdResources.iv_pen_color);

        rectangleButton = (ImageButton) findViewById(IdResources.imb_rectangle);
        rectangleButton.setOnClickListener(this);

        pencilButton = (ImageButton) findViewById(IdResources.imb_pencil);
        undoButton = (ImageButton) findViewById(IdResources.imb_undo);
        pencilButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);

        redoButton = (ImageButton) findViewById(IdResources.imb_redo);
        redoButton.setOnClickListener(this);

        textButton = (ImageButton) findViewById(IdResources.imb_text);
        textButton.setOnClickListener(this);

        mosaicButton = (ImageButton) findViewById(IdResources.imb_mosaic);
        mosaicButton.setOnClickListener(this);

        arrowButton = (ImageButton) findViewById(IdResources.imb_arrow);
        arrowButton.setOnClickListener(this);

        deleteButton = (ImageButton) findViewById(IdResources.imb_delete);
        deleteButton.setOnClickListener(this);
        // Delete starts unclickable; only the click-type listener below enables it once it reports
        // type 2.
        deleteButton.setClickable(false);
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setBackIconClickListener(this);
        toolbar.setMenuClickListener(this);
        doodleView.setOnHistoryChangeListener(new DoodleView.OnHistoryChangeListener() {
            @Override
            public void onDrawStart() {

            }

            @Override
            public void onDrawEnd() {

            }

            @Override
            public void onHistoryChanged() {
                // Icons are recomputed from canUndo and canRedo after every history change, so
                // they also update after drawing, not only after pressing undo or redo.
                undoButton.setImageResource(doodleView.canUndo() ? FeedbackDrawables.ic_undo_normal : FeedbackDrawables.ic_undo_disabled);
                redoButton.setImageResource(doodleView.canRedo() ? FeedbackDrawables.ic_redo_enabled : FeedbackDrawables.ic_redo_disabled);
            }
        });
        doodleView.setOnClickTypeListener(new DoodleView.OnClickTypeListener() {
            @Override
            public void onClickType(int i) {
                // Type 2 enables delete, type 3 disables it again, and type 1 is only logged; any
                // other value changes nothing.
                if (i == 2) {
                    deleteButton.setImageResource(FeedbackDrawables.ic_delete_enabled);
                    deleteButton.setClickable(true);
                } else if (i == 1) {
                    Log.d("PictureScrawlActivity", "CLICK_TYPE_DRAW_TEXT");
                } else if (i == 3) {
                    deleteButton.setImageResource(FeedbackDrawables.ic_delete_disabled);
                    deleteButton.setClickable(false);
                }
            }
        });

        colorPanel = (LinearLayout) findViewById(IdResources.ll_color_panel);
        // Each colour button routes to onClick, where selectColor matches its id against colorIds.
        for (int index = 0; index < 9; index++) {
            colorButtons[index] = (CircleButton) findViewById(colorIds[index]);
            colorButtons[index].setOnClickListener(this);
        }
        // The start colour is the first entry of colorValues, which is why button 0 is checked;
        // changing one without the other leaves the checked button and the pen colour out of step.
        setPenColor(resolveColor(PenColors.pen_color_ff3b30));
        colorCircle.setColor(resolveColor(PenColors.pen_color_ff3b30));
        colorButtons[0].setChecked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text is applied only for request code 1 with an OK result and data; any other result
        // code, or missing data, cancels the pending text input whatever the request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                doodleView.setText(result);
            }
        } else {
            doodleView.cancelTextInput();
        }
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, colour button or not; for non-colour views no id matches and it
        // does nothing.
        selectColor(view);
        // Tapping the current-colour swatch toggles the colour panel between visible and gone.
        if (view.getId() == IdResources.rl_current_pen_color) { // 颜色容器面板所在框
            if (colorPanel.getVisibility() == View.VISIBLE) {
                colorPanel.setVisibility(View.GONE);
            } else {
                colorPanel.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == IdResources.imb_rectangle) { // 绘制方框
            doodleView.setMode(DoodleView.MODE.GRAPH_MODE);
            doodleView.setGraphType(DrawType.RECT);
            // Each tool branch sets its own icon to pressed and the other four to enabled, so
            // exactly one tool looks active after any tool click.
            rectangleButton.setImageResource(FeedbackDrawables.ic_rectangle_pressed);
            pencilButton.setImageResource(FeedbackDrawables.ic_pencil_enabled);
            textButton.setImageResource(FeedbackDrawables.ic_text_enabled);
            arrowButton.setImageResource(FeedbackDrawables.ic_arrow_enabled);
            mosaicButton.setImageResource(FeedbackDrawables.ic_mosaic_enabled);
        } else if (view.getId() == IdResources.imb_pencil) { // 涂鸦
            // Only the pencil branch calls setEnabled(true) on the DoodleView; the other tool
            // branches leave its enabled state as it was.
            doodleView.setEnabled(true);
            doodleView.setMode(DoodleView.MODE.DOODLE_MODE);
            rectangleButton.setImageResource(FeedbackDrawables.ic_rectangle_enabled);
            pencilButton.setImageResource(FeedbackDrawables.ic_pencil_pressed);
            textButton.setImageResource(FeedbackDrawables.ic_text_enabled);
            arrowButton.setImageResource(FeedbackDrawables.ic_arrow_enabled);
            mosaicButton.setImageResource(FeedbackDrawables.ic_mosaic_enabled);
        } else if (view.getId() == IdResources.imb_text) { // 写文字
            doodleView.setMode(DoodleView.MODE.TEXT_MODE);
            doodleView.setGraphType(DrawType.TEXT);
            rectangleButton.setImageResource(FeedbackDrawables.ic_rectangle_enabled);
            pencilButton.setImageResource(FeedbackDrawables.ic_pencil_enabled);
            textButton.setImageResource(FeedbackDrawables.ic_text_pressed);
            arrowButton.setImageResource(FeedbackDrawables.ic_arrow_enabled);
            mosaicButton.setImageResource(FeedbackDrawables.ic_mosaic_enabled);
        } else if (view.getId() == IdResources.imb_arrow) { // 箭头
            doodleView.setMode(DoodleView.MODE.GRAPH_MODE);
            doodleView.setGraphType(DrawType.ARROW);
            rectangleButton.setImageResource(FeedbackDrawables.ic_rectangle_enabled);
            pencilButton.setImageResource(FeedbackDrawables.ic_pencil_enabled);
            textButton.setImageResource(FeedbackDrawables.ic_text_enabled);
            arrowButton.setImageResource(FeedbackDrawables.ic_arrow_pressed);
            mosaicButton.setImageResource(FeedbackDrawables.ic_mosaic_enabled);
        } else if (view.getId() == IdResources.imb_mosaic) { // 马赛克
            doodleView.setMode(DoodleView.MODE.MOSAIC_MODE);
            rectangleButton.setImageResource(FeedbackDrawables.ic_rectangle_enabled);
            pencilButton.setImageResource(FeedbackDrawables.ic_pencil_enabled);
            textButton.setImageResource(FeedbackDrawables.ic_text_enabled);
            arrowButton.setImageResource(FeedbackDrawables.ic_arrow_enabled);
            mosaicButton.setImageResource(FeedbackDrawables.ic_mosaic_pressed);
        } else if (view.getId() == IdResources.imb_undo) { // 撤销
            // A non-positive return from undo greys the undo icon; the history listener may also
            // update it.
            if (doodleView.undo() <= 0) {
                undoButton.setImageResource(FeedbackDrawables.ic_undo_disabled);
            }
        } else if (view.getId() == IdResources.imb_redo) { // 重做
            if (doodleView.redo() <= 0) {
                redoButton.setImageResource(FeedbackDrawables.ic_redo_disabled);
            }
        } else if (view.getId() == IdResources.imb_delete) { // 删除
            // The button is disabled before deleteSelected runs, so a second tap cannot reach it
            // until the listener reports type 2 again.
            deleteButton.setImageResource(FeedbackDrawables.ic_delete_disabled);
            deleteButton.setClickable(false);
            doodleView.deleteSelected();
        } else if (view.getId() == IdResources.menu) { // 提交涂鸦
            // Editing is finished before the bitmap is read for saving.
            doodleView.finishEditing();
            File newfile = FileUtil.createImageFile(PictureScrawlActivity.this);
            // If the file cannot be created or there is no bitmap, no result is set and the
            // activity still finishes, so the caller receives Android's default cancelled result.
            if (newfile != null && doodleView.getImageBitmap() != null) {
                BitmapUtil2.saveJpeg(doodleView.getImageBitmap(), newfile);
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("labled_image", newfile.getAbsolutePath());
                setResult(RESULT_OK, intent);
            }
            finish();

        } else if (view.getId() == IdResources.back) { // 返回
            finish();
        }
        // Tracker sees the click after the action has run, for every view including the ones that
        // call finish.
        ClickTracker.getInstance().onClick(view);
    }

    /**
     * Sizes the canvas to the screen width minus a margin and derives the height from the bitmap's
     * aspect ratio, then hands over the bitmap.
     */
    public final void displayBitmap(Bitmap bitmap) {
        // A recycled bitmap cannot be drawn, so nothing is changed in that case.
        if (doodleView == null || bitmap.isRecycled()) {
            return;
        }

        // Margin is twice 15dp in pixels; at a density of 3 that is 45 px times 2, or 90 px.
        int margin = (int) (StringUtils.dpToPx(this, 15) * 2.0F);

        // Example: screen width 1080 and margin 90 give width 990; a 2000x1000 bitmap has ratio
        // 2.0, so the height is 990 / 2.0 = 495.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                StringUtils.getScreenWidth(this) - margin,
                (int) ((StringUtils.getScreenWidth(this) - margin) / ((float) bitmap.getWidth() / bitmap
                        .getHeight())));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Top and bottom margins are twice 30dp in pixels, for example 180 px at a density of 3.
        int verticalMargin = (int) (StringUtils.dpToPx(this, 30.0F) * 2.0F);
        layoutParams.setMargins(margin, verticalMargin, margin, verticalMargin);

        doodleView.setLayoutParams(layoutParams);
        doodleView.setOriginBitmap(bitmap);
    }

    /**
     * Skips the call while doodleView is still null, that is before initViews has run.
     */
    public final void setPenColor(int penColor) {
        if (doodleView != null) {
            doodleView.setPaintColor(penColor);
        }
    }

    /**
     * Turns a colour resource id into a colour int for the current theme.
     */
    public final int resolveColor(int idRes) {
        return ContextCompat.getColor(this, idRes);
    }

    /**
     * For the button whose id matches, clears every check mark, then applies that colour to both
     * the pen and the swatch and checks only that button.
     */
    public final void selectColor(View view) {
        for (int index = 0; index < 9; index++) {
            if (view.getId() == colorIds[index]) {
                for (CircleButton button : colorButtons) {
                    button.setChecked(false);
                }
                setPenColor(resolveColor(colorValues[index]));
                colorCircle.setColor(resolveColor(colorValues[index]));
                colorButtons[index].setChecked(true);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tracker is called once before dispatch with a placeholder false result and once
        // after with the real result, around the normal dispatch.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true);
        boolean result = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, result, false);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the tracker after the framework has handled them.
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
