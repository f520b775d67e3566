/*
 * Scans the current activity's view tree and hands the page node and the reportable elements to a
 * single listener. setListener attaches layout and scroll listeners to the decor view's tree
 * observer. Each event calls scheduleScan, whose 300 ms DelayedTask posts scanTask to the main
 * looper. ScanTask then takes page nodes from ReportHelper, walks the visible views depth first to
 * build ElementInfo objects with parent links, keeps the results on itself and notifies the
 * listener. detach clears the listener and, on API 16 and above, removes the observer listeners.
 */
package view.scan.util;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import report.element.ElementInfo;
import report.element.ReportHelper;
import report.element.ReportNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ViewTreeScanner {
    public interface ScanListener {
        void onScanResult(final ReportNode node, final List<ElementInfo> elements);
    }

    /**
     * One reusable task: elements is replaced on every scan, while result keeps the previous page
     * node when a later scan finds none.
     */
    public ScanTask scanTask = new ScanTask();
    public DelayedTask delayedTask;

    public ScanListener listener;
    public Handler handler;

    /**
     * Non-null means the listeners are attached, which makes addListeners do nothing.
     */
    public ViewTreeObserver observer;
    public LayoutListener layoutListener = new LayoutListener();

    /**
     * volatile so that double-checked locking in getInstance hands out a fully built scanner.
     */
    public static volatile ViewTreeScanner instance;

    /**
     * The handler runs on this dedicated thread. Scans run on the main thread, which owns the view
     * tree.
     */
    public ViewTreeScanner() {
        final HandlerThread thread = new HandlerThread("ViewScanThread");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    public static ViewTreeScanner getInstance() {
        if (instance == null) {
            synchronized (ViewTreeScanner.class) {
                if (instance == null) {
                    instance = new ViewTreeScanner();
                }
            }
        }
        return instance;
    }

    public void detach() {
        listener = null;

        // removeOnGlobalLayoutListener exists only from API 16, so below that the listeners stay
        // attached and the observer reference is kept.
        if (Build.VERSION.SDK_INT >= 16) {
            removeListeners();
        }
    }

    public void setListener(final ScanListener listener) {
        this.listener = listener;
        // Attaches only if no observer is held yet and an activity is known; otherwise the
        // listener is stored but no scans run until a later call attaches.
        addListeners();
    }

    public final void notifyListener(final ReportNode node, final List<ElementInfo> elements) {
        if (listener != null) {
            listener.onScanResult(node, elements);
        }
    }

    public class ScanTask implements Runnable {
        public ReportNode result;
        public List<ElementInfo> elements;

        @Override
        public void run() {
            Activity activity = ActivityTracker.getCurrentActivity();
            // A missing or finishing activity ends the scan early, leaving the previous results
            // and notifying no one.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            View view = activity.getWindow().getDecorView();
            List<ReportNode> results = ReportHelper.collectReportNodes(view);
            // Only the first page node of the chain is passed on.
            if (results != null && !results.isEmpty()) {
                result = results.get(0);
            }

            List<ElementInfo> results2 = new ArrayList<>(20);
            collectElements(results2, view);
            elements = results2;

            notifyListener(result, elements);
        }

        /**
         * Stack entry pairing a view with its distance from the decor view, which has depth 0.
         */
        public class ScanNode {
            public View view;
            public int depth;

            public ScanNode(final View view, int depth) {
                this.view = view;
                this.depth = depth;
            }
        }

        public final void collectElements(final List<ElementInfo> elements, final View view) {
            if (view == null) {
                return;
            }
            Stack<ScanNode> pending = new Stack<>();
            // Keyed by depth, it holds the element built for the last view visited at each depth,
            // or null when that view was not reported.
            SparseArray<ElementInfo> parents = new SparseArray<>();

            // 把decorView放入栈中
            ScanNode rootNode = new ScanNode(view, 0);
            pending.push(rootNode);

            // 循环遍历View树
            while (!pending.isEmpty()) {
                ScanNode scanNode = pending.pop();
                View currentView = scanNode.view;
                int currentDepth = scanNode.depth;

                ElementInfo elementInfo = ReportHelper.buildElementInfo(currentView);

                if (elementInfo != null) {
                    // nearest reported element on a shallower level becomes the parent
                    for (int depth = currentDepth - 1; depth >= 0; depth--) {
                        ElementInfo parent = parents.get(depth);
                        if (parent != null) {
                            elementInfo.parent = parent;
                            break;
                        }
                    }

                    elementInfo.depth = currentDepth;
                    elements.add(elementInfo);
                }

                // Stored even when null, and the walk is depth first, so every entry shallower
                // than the current view belongs to one of its ancestors. Example: A at depth 1 is
                // reported, its later sibling B is not, so B's child C finds depth 1 empty and
                // falls back to depth 0.
                parents.put(currentDepth, elementInfo);

                if (currentView instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) currentView;
                    final int count = group.getChildCount();
                    // Children are pushed last to first so that they pop in child order; only
                    // VISIBLE children are pushed, so INVISIBLE and GONE subtrees are never
                    // scanned.
                    for (int i = count - 1; i >= 0; i--) {
                        final View child = group.getChildAt(i);

                        final int visibility = child.getVisibility();
                        if (visibility == View.VISIBLE) {
                            ScanNode node = new ScanNode(child, currentDepth + 1);
                            pending.push(node);
                        }
                    }
                }
            }
        }
    }

    /**
     * Layout and scroll events within 300 ms share one scan. Example: events at 0, 100 and 250 ms
     * give one scan at about 300 ms. The timer thread only posts scanTask to the main thread.
     */
    public final void scheduleScan() {
        // Created on the first event and reused afterwards, so each scanner has one timer thread.
        if (delayedTask == null) {
            delayedTask = DelayedTask.create(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(scanTask);
                }
            }, 300);
        }
        delayedTask.schedule();
    }

    public final void removeListeners() {
        ViewTreeObserver observer = this.observer;
        if (observer == null || layoutListener == null) {
            return;
        }

        // A dead observer cannot be changed; the reference is still dropped so that addListeners
        // can attach to a fresh one.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
            observer.removeOnScrollChangedListener(layoutListener);
        }

        this.observer = null;
    }

    public final void addListeners() {
        ViewTreeObserver observer = this.observer;
        if (observer != null || layoutListener == null) {
            return;
        }

        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Listeners go on the decor view's observer, so a layout or scroll change anywhere in that
        // window requests a scan.
        this.observer = activity.getWindow().getDecorView().getViewTreeObserver();
        this.observer.addOnGlobalLayoutListener(layoutListener);
        this.observer.addOnScrollChangedListener(layoutListener);
    }

    public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener,
            ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onGlobalLayout() {
            onViewTreeChanged(ViewTreeScanner.this);
        }

        @Override
        public void onScrollChanged() {
            onViewTreeChanged(ViewTreeScanner.this);
        }
    }

    /**
     * Each event only requests a scan; the 300 ms debounce in scheduleScan decides when it runs.
     */
    private static void onViewTreeChanged(final ViewTreeScanner scanner) {
        scanner.scheduleScan();
    }
}
