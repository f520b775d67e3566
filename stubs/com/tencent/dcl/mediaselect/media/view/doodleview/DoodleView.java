// Stand-in for the media-select library's doodle view (maker's library, not available): draws pen strokes, rectangles, arrows, text and mosaic over a picture, with undo/redo, selection and the result as a bitmap.
package com.tencent.dcl.mediaselect.media.view.doodleview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class DoodleView extends View {

    public enum MODE {
        DOODLE_MODE, GRAPH_MODE, TEXT_MODE, MOSAIC_MODE
    }

    public interface OnHistoryChangeListener {
        void onDrawStart();

        void onDrawEnd();

        void onHistoryChanged();
    }

    /** Types given to onClickType: 1 text input asked, 2 an item selected, 3 selection cleared. */
    public interface OnClickTypeListener {
        void onClickType(int type);
    }

    public static final int CLICK_TYPE_DRAW_TEXT = 1;
    public static final int CLICK_TYPE_SELECTED = 2;
    public static final int CLICK_TYPE_UNSELECTED = 3;

    private static final float STROKE_DP = 3f;
    private static final float TEXT_DP = 18f;
    private static final int MOSAIC_BLOCK = 16;

    private final List<Item> items = new ArrayList<>();
    private final List<Item> redoItems = new ArrayList<>();
    private Bitmap originBitmap;
    private Bitmap mosaicBitmap;
    private boolean editable;
    private MODE mode = MODE.DOODLE_MODE;
    private DrawType graphType = DrawType.RECT;
    private int paintColor = 0xFFFF3B30;
    private Item current;
    private Item selected;
    private float downX;
    private float downY;
    private float pendingTextX = -1;
    private float pendingTextY = -1;
    private OnHistoryChangeListener historyListener;
    private OnClickTypeListener clickTypeListener;

    public DoodleView(Context context) {
        super(context);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setGraphType(DrawType type) {
        this.graphType = type;
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener listener) {
        this.historyListener = listener;
    }

    public void setOnClickTypeListener(OnClickTypeListener listener) {
        this.clickTypeListener = listener;
    }

    public void setOriginBitmap(Bitmap bitmap) {
        originBitmap = bitmap;
        mosaicBitmap = null;
        invalidate();
    }

    public boolean canUndo() {
        return !items.isEmpty();
    }

    public boolean canRedo() {
        return !redoItems.isEmpty();
    }

    /** Takes back the last item; gives how many are left to take back. */
    public int undo() {
        if (!items.isEmpty()) {
            redoItems.add(items.remove(items.size() - 1));
            select(null);
            historyChanged();
        }
        return items.size();
    }

    /** Puts back the last item taken back; gives how many are left to put back. */
    public int redo() {
        if (!redoItems.isEmpty()) {
            items.add(redoItems.remove(redoItems.size() - 1));
            historyChanged();
        }
        return redoItems.size();
    }

    public void deleteSelected() {
        if (selected != null) {
            items.remove(selected);
            redoItems.clear();
            select(null);
            historyChanged();
        }
    }

    /** Ends any drawing in progress and clears the selection. */
    public void finishEditing() {
        current = null;
        select(null);
        cancelTextInput();
        invalidate();
    }

    /** Adds the text at the place last tapped in text mode. */
    public void setText(String text) {
        if (text != null && !text.isEmpty() && pendingTextX >= 0) {
            addItem(new TextItem(text, pendingTextX, pendingTextY, paintColor, dp(TEXT_DP)));
        }
        cancelTextInput();
    }

    public void cancelTextInput() {
        pendingTextX = -1;
        pendingTextY = -1;
    }

    /** The picture with everything drawn on it, at the picture's own size; null without one. */
    public Bitmap getImageBitmap() {
        if (originBitmap == null) {
            return null;
        }
        Bitmap result = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (getWidth() > 0) {
            float scale = (float) originBitmap.getWidth() / getWidth();
            canvas.scale(scale, scale);
        }
        for (Item item : items) {
            item.draw(canvas, this);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originBitmap != null) {
            canvas.drawBitmap(originBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        for (Item item : items) {
            item.draw(canvas, this);
        }
        if (current != null) {
            current.draw(canvas, this);
        }
        if (selected != null) {
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(0xFFFFFFFF);
            frame.setStrokeWidth(dp(1));
            canvas.drawRect(selected.bounds(), frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                current = startItem(x, y);
                if (current != null && historyListener != null) {
                    historyListener.onDrawStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.moveTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = Math.abs(x - downX) < dp(4) && Math.abs(y - downY) < dp(4);
                if (tap) {
                    current = null;
                    onTap(x, y);
                } else if (current != null) {
                    current.moveTo(x, y);
                    addItem(current);
                    current = null;
                    if (historyListener != null) {
                        historyListener.onDrawEnd();
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private Item startItem(float x, float y) {
        switch (mode) {
            case DOODLE_MODE:
                return new PathItem(x, y, strokePaint(paintColor));
            case MOSAIC_MODE:
                return new PathItem(x, y, mosaicPaint());
            case GRAPH_MODE:
                return new ShapeItem(graphType, x, y, strokePaint(paintColor));
            default:
                return null;
        }
    }

    private void onTap(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (!(item instanceof PathItem) && item.bounds().contains(x, y)) {
                select(item);
                return;
            }
        }
        select(null);
        if (mode == MODE.TEXT_MODE) {
            pendingTextX = x;
            pendingTextY = y;
            if (clickTypeListener != null) {
                clickTypeListener.onClickType(CLICK_TYPE_DRAW_TEXT);
            }
            askText();
        }
    }

    private void askText() {
        final EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> setText(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancelTextInput())
                .show();
    }

    private void select(Item item) {
        boolean had = selected != null;
        selected = item;
        if (clickTypeListener != null && (item != null || had)) {
            clickTypeListener.onClickType(item != null ? CLICK_TYPE_SELECTED : CLICK_TYPE_UNSELECTED);
        }
        invalidate();
    }

    private void addItem(Item item) {
        items.add(item);
        redoItems.clear();
        historyChanged();
    }

    private void historyChanged() {
        invalidate();
        if (historyListener != null) {
            historyListener.onHistoryChanged();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private Paint strokePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(dp(STROKE_DP));
        paint.setColor(color);
        return paint;
    }

    /** A wide stroke that shows the picture in coarse blocks, in view coordinates. */
    private Paint mosaicPaint() {
        Paint paint = strokePaint(0xFF808080);
        paint.setStrokeWidth(dp(STROKE_DP * 6));
        if (originBitmap != null && getWidth() > 0 && getHeight() > 0) {
            if (mosaicBitmap == null) {
                Bitmap small = Bitmap.createScaledBitmap(originBitmap,
                        Math.max(1, getWidth() / MOSAIC_BLOCK), Math.max(1, getHeight() / MOSAIC_BLOCK), false);
                mosaicBitmap = Bitmap.createScaledBitmap(small, getWidth(), getHeight(), false);
            }
            paint.setShader(new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        return paint;
    }

    private abstract static class Item {
        abstract void draw(Canvas canvas, DoodleView view);

        abstract RectF bounds();

        void moveTo(float x, float y) {
        }
    }

    private static final class PathItem extends Item {
        final Path path = new Path();
        final Paint paint;

        PathItem(float x, float y, Paint paint) {
            this.paint = paint;
            path.moveTo(x, y);
        }

        @Override
        void moveTo(float x, float y) {
            path.lineTo(x, y);
        }

        @Override
        void draw(Canvas canvas, DoodleView view) {
            canvas.drawPath(path, paint);
        }

        @Override
        RectF bounds() {
            RectF rect = new RectF();
            path.computeBounds(rect, true);
            return rect;
        }
    }

    private static final class ShapeItem extends Item {
        final DrawType type;
        final float startX;
        final float startY;
        float endX;
        float endY;
        final Paint paint;

        ShapeItem(DrawType type, float x, float y, Paint paint) {
            this.type = type;
            this.startX = x;
            this.startY = y;
            this.endX = x;
            this.endY = y;
            this.paint = paint;
        }

        @Override
        void moveTo(float x, float y) {
            endX = x;
            endY = y;
        }

        @Override
        void draw(Canvas canvas, DoodleView view) {
            if (type == DrawType.ARROW) {
                canvas.drawLine(startX, startY, endX, endY, paint);
                double angle = Math.atan2(endY - startY, endX - startX);
                float head = paint.getStrokeWidth() * 5;
                Path tip = new Path();
                tip.moveTo(endX, endY);
                tip.lineTo((float) (endX - head * Math.cos(angle - Math.PI / 6)),
                        (float) (endY - head * Math.sin(angle - Math.PI / 6)));
                tip.moveTo(endX, endY);
                tip.lineTo((float) (endX - head * Math.cos(angle + Math.PI / 6)),
                        (float) (endY - head * Math.sin(angle + Math.PI / 6)));
                canvas.drawPath(tip, paint);
            } else {
                canvas.drawRect(bounds(), paint);
            }
        }

        @Override
        RectF bounds() {
            return new RectF(Math.min(startX, endX), Math.min(startY, endY),
                    Math.max(startX, endX), Math.max(startY, endY));
        }
    }

    private static final class TextItem extends Item {
        final String text;
        final float x;
        final float y;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextItem(String text, float x, float y, int color, float size) {
            this.text = text;
            this.x = x;
            this.y = y;
            paint.setColor(color);
            paint.setTextSize(size);
        }

        @Override
        void draw(Canvas canvas, DoodleView view) {
            canvas.drawText(text, x, y, paint);
        }

        @Override
        RectF bounds() {
            return new RectF(x, y - paint.getTextSize(), x + paint.measureText(text), y);
        }
    }
}
