/*
 * Data holder for one doodle element. The constructor records the start and end coordinates both
 * as floats and as PointF values, seeds bounds with the rectangle they span, and builds separate
 * stroke and fill paints in the given color. Text shapes also get a configured text paint, while
 * other types keep a default Paint there. The fields are public and mutable, so code that uses the
 * shape reads and updates them directly.
 */
package app.ui.doodle;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.dcl.mediaselect.media.view.doodleview.DrawType;

import java.util.ArrayList;
import java.util.List;

public class DoodleShape {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public Path path;
    public DrawType drawType;
    public Paint paint;
    // 控制点坐标
    public PointF anchorPoint = new PointF();
    // 起点坐标
    public PointF startPoint = new PointF();
    // 终点坐标
    public PointF endPoint = new PointF();
    // 是否被选中
    public boolean selected = false;
    // 用来表示涂鸦形状的边界
    public List<RectF> bounds = new ArrayList<RectF>();
    public Rect textBounds = new Rect();
    public RectF rectBounds = new RectF();
    // 是否可见
    public boolean visible = true;
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint textPaint = new Paint();
    public String text;

    /**
     * Runs the other constructor and then stores the path, so the constructor without a path
     * leaves path null.
     */
    public DoodleShape(Path path, float startX, float startY, float endX,
                       float endY, DrawType drawType, Paint paint, int color) {
        this(startX, startY, endX, endY, drawType, paint, color);
        this.path = path;
    }

    public DoodleShape(float startX, float startY, float endX, float endY, DrawType drawType,
                       Paint paint, int color) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.drawType = drawType;
        this.paint = paint;
        startPoint.x = startX;
        startPoint.y = startY;
        endPoint.x = endX;
        endPoint.y = endY;
        // RectF does not sort its edges, so a drag from (100,100) to (40,20) gives left 100 and
        // right 40, a negative width. bounds starts with exactly this one rectangle.
        RectF rect = new RectF(startX, startY, endX, endY);
        bounds.add(rect);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke paint is fixed at width 1; the paint argument is kept separately and none of
        // its settings are copied into the two new paints.
        strokePaint.setStrokeWidth(1);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        // Only TEXT shapes configure textPaint; for every other type it stays a default Paint.
        if (drawType == DrawType.TEXT) {
            textPaint.setColor(color);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(6);
        }
    }
}
