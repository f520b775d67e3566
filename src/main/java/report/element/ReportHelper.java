/*
 * Decides for each view whether click, exposure and end-exposure reports are on, and builds the
 * data a scan needs. collectReportNodes walks the tracked node chain only when the given view is
 * the root view of the chain's first node, registering and marking each page element it wraps in a
 * ReportNode. buildElementInfo returns null unless the view has a non-empty report id and a tree
 * node. Otherwise it fills an ElementInfo with the three flags.
 */
package report.element;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.module.videoreport.constants.ClickPolicy;
import com.tencent.qqlive.module.videoreport.constants.EndExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy;

import video.report.api.VideoReportApi;
import sdk.track.video.core.report.data.ElementRegistry;
import sdk.track.video.core.report.policy.PolicyManager;
import sdk.track.video.core.report.tree.NodeLookup;
import sdk.track.video.core.report.tree.ViewNode;
import sdk.track.video.core.report.tree.ViewTreeTracker;

import java.util.ArrayList;
import java.util.List;

public class ReportHelper {

    /**
     * A null per-view policy means none is set for this view, so the config default decides; any
     * policy except REPORT_NONE enables the report. The two methods below follow the same rule.
     */
    public static boolean isClickReportEnabled(final View view) {
        ClickPolicy policy = PolicyManager.getInstance().getClickPolicy(view);
        if (policy == null) {
            policy = PolicyManager.getInstance().getConfig().getDefaultClickPolicy();
        }
        return policy != ClickPolicy.REPORT_NONE;
    }

    public static boolean isEndExposureReportEnabled(final View view) {
        EndExposurePolicy policy = PolicyManager.getInstance().getEndExposurePolicy(view);
        if (policy == null) {
            policy = PolicyManager.getInstance().getConfig().getDefaultEndExposurePolicy();
        }

        return policy != EndExposurePolicy.REPORT_NONE;
    }

    public static boolean isExposureReportEnabled(final View view) {
        ExposurePolicy policy = PolicyManager.getInstance().getExposurePolicy(view);
        if (policy == null) {
            policy = PolicyManager.getInstance().getConfig().getDefaultExposurePolicy();
        }
        return (policy != ExposurePolicy.REPORT_NONE);
    }

    public static List<ReportNode> collectReportNodes(final View view) {
        List<ReportNode> results = new ArrayList<>();
        ViewNode rootNode = ViewTreeTracker.getInstance().getRootNode();
        if (rootNode == null) {
            return results;
        }

        View rootView = null;
        if (rootNode.getView() != null) {
            rootView = rootNode.getView().getRootView();
        }

        // Compared by identity, so a view under a different root than the chain's first view gets
        // an empty list.
        if (rootView == null || rootView != view) {
            return results;
        }

        ReportNode node = null;
        Object pageNode = null;
        // Follows getNext until null; a node missing its element or its view is skipped but does
        // not end the walk.
        while (rootNode != null) {
            pageNode = rootNode.getElement();
            View pageView = rootNode.getView();

            if (pageNode != null && pageView != null) {
                node = new ReportNode(pageNode, pageView);
                ElementRegistry.registerElement(pageNode);
                ElementRegistry.markReported(pageNode);
                results.add(node);
            }

            rootNode = rootNode.getNext();
        }
        return results;
    }

    public static ElementInfo buildElementInfo(View view) {
        // Returning null for views without a report id or tree node leaves them out of the scan
        // results, while the scanner still visits their children.
        String reportId = ElementRegistry.getReportId(view);
        if (TextUtils.isEmpty(reportId)) {
            return null;
        }

        ViewNode node = NodeLookup.findNode(view);
        if (node == null) {
            return null;
        }

        ElementInfo elementInfo = new ElementInfo(view);
        elementInfo.reportId = reportId;
        ElementRegistry.bindView(view);

        Object element = node.getElement();
        ElementRegistry.registerElement(element);

        // Flags are read here, after the view is bound and its element registered, so they reflect
        // any policy set up by those calls.
        elementInfo.clickEnabled = isClickReportEnabled(view);
        elementInfo.exposureEnabled = isExposureReportEnabled(view);
        elementInfo.endExposureEnabled = isEndExposureReportEnabled(view);

        if (Build.VERSION.SDK_INT >= 15) {
            view.hasOnClickListeners();
        }
        VideoReportApi.flush();
        return elementInfo;
    }
}
