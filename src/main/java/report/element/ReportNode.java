/*
 * Pairs a page element with its view for scan results, reading the element's class name and the
 * view's screen rectangle.
 */
package report.element;

import android.graphics.Rect;
import android.view.View;

import view.scan.util.ViewGeometry;

public class ReportNode {
	public ReportNode(Object element, View view) {
		String name = element.getClass().getSimpleName();
		Rect frame = ViewGeometry.getScreenRect(view);
	}
}
