/*
 * Computes the extreme positions reachable through linked DependencyNode objects owned by
 * WidgetRun instances. Both static methods recurse from a node over the entries of its k list,
 * adding each reached node's f to the position. They also cross from one end node of a run to the
 * other using the run's j() value. findMinPosition crosses from a run's i node back to its h node,
 * and findMaxPosition crosses from h forward to i.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class RunGroup {
    public WidgetRun run = null;
    public ArrayList<WidgetRun> runs = new ArrayList<>();

    public RunGroup(WidgetRun widgetRun) {
        this.run = widgetRun;
    }

    // Walks the dependents of the node and returns the smallest position reached from the given start.
    public static long findMinPosition(DependencyNode dependencyNode, long position) {
        // A node owned by a b_2 run ends the walk and returns the incoming position unchanged.
        WidgetRun widgetRun = dependencyNode.d;
        if (widgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.b_2) {
            return position;
        }
        // Starts from position itself, so the result is never greater than the start.
        int size = dependencyNode.k.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            DependencyTarget dependencyTarget = (DependencyTarget) dependencyNode.k.get(i);
            if (dependencyTarget instanceof DependencyNode) {
                DependencyNode dependencyNode2 = (DependencyNode) dependencyTarget;
                // Nodes of the same run are skipped here, because that crossing happens only in
                // the i-node branch below. Each other node is visited at position plus its f, so
                // position 100 and f 10 visits at 110.
                if (dependencyNode2.d != widgetRun) {
                    result = Math.min(result, findMinPosition(dependencyNode2, dependencyNode2.f + position));
                }
            }
        }
        // Example: position 100, j() 40 and h.f 5 give offset 60; the result is at most 55 (offset
        // minus h.f), and the walk from h at 60 is also considered.
        if (dependencyNode == widgetRun.i) {
            long length = widgetRun.j();
            DependencyNode dependencyNode3 = widgetRun.h;
            long offset = position - length;
            result = Math.min(Math.min(result, findMinPosition(dependencyNode3, offset)), offset - widgetRun.h.f);
        }
        return result;
    }

    // Walks the dependents of the node and returns the largest position reached from the given start.
    public static long findMaxPosition(DependencyNode dependencyNode, long position) {
        WidgetRun widgetRun = dependencyNode.d;
        if (widgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.b_2) {
            return position;
        }
        int size = dependencyNode.k.size();
        // Starts from position, so the result is never less than the start.
        long max = position;
        for (int i = 0; i < size; i++) {
            DependencyTarget dependencyTarget = (DependencyTarget) dependencyNode.k.get(i);
            if (dependencyTarget instanceof DependencyNode) {
                DependencyNode dependencyNode2 = (DependencyNode) dependencyTarget;
                if (dependencyNode2.d != widgetRun) {
                    max = Math.max(max, findMaxPosition(dependencyNode2, dependencyNode2.f + position));
                }
            }
        }
        // Mirrors the minimum walk: from h the offset is position plus j(), so position 100, j()
        // 40 and i.f 5 add 135 as a candidate, along with the walk from i at 140.
        if (dependencyNode == widgetRun.h) {
            long length = widgetRun.j();
            DependencyNode dependencyNode3 = widgetRun.i;
            long offset = position + length;
            max = Math.max(Math.max(max, findMaxPosition(dependencyNode3, offset)), offset - widgetRun.i.f);
        }
        return max;
    }
}
