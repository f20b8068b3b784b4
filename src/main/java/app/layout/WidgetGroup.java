/*
 * Collects ConstraintWidget objects into a numbered group with an orientation. One group can merge
 * its widgets into another by id, and a group is measured by running the given solver over its
 * widgets and their shared parent. Each new group takes the next value of a static counter as its
 * id. resolveGroup uses barrierGroupId to forward widgets to the group with that id and removes
 * empty groups from the caller's list. measure rebuilds the measures list on each call.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.recyclerview.widget.r_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetGroup {
    /**
     * Shared by all instances and incremented once per construction, giving ids 0, 1, 2 in
     * creation order.
     */
    public static int idCounter;
    /**
     * addWidget keeps this list free of duplicates.
     */
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    /**
     * Stays null until measure runs on a non-empty group.
     */
    public ArrayList<WidgetMeasure> measures = null;
    public int orientation;
    /**
     * Holds -1 until assignTo records a target group id.
     */
    public int barrierGroupId = -1;
    public int id = idCounter++;

    // Reads the solved anchor values of a widget.
    public final class WidgetMeasure {
        public WidgetMeasure(ConstraintWidget constraintWidget, androidx.constraintlayout.core.c solver) {
            new WeakReference(constraintWidget);
            ConstraintAnchor constraintAnchor = constraintWidget.K;
            solver.getClass();
            androidx.constraintlayout.core.c.o(constraintAnchor);
            androidx.constraintlayout.core.c.o(constraintWidget.L);
            androidx.constraintlayout.core.c.o(constraintWidget.M);
            androidx.constraintlayout.core.c.o(constraintWidget.N);
            androidx.constraintlayout.core.c.o(constraintWidget.O);
        }
    }

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns false and adds nothing when the widget is already present, as judged by equals.
     */
    public final boolean addWidget(ConstraintWidget constraintWidget) {
        if (this.widgets.contains(constraintWidget)) {
            return false;
        }
        this.widgets.add(constraintWidget);
        return true;
    }

    public final void resolveGroup(ArrayList<WidgetGroup> arrayList) {
        int size = this.widgets.size();
        // Forwards only when a target id is set and there are widgets to move; each group in the
        // list whose id matches receives them.
        if (this.barrierGroupId != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                WidgetGroup widgetGroup = arrayList.get(i);
                if (this.barrierGroupId == widgetGroup.id) {
                    assignTo(this.orientation, widgetGroup);
                }
            }
        }
        // An empty group takes itself out of the list passed in.
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    // Solves the group and returns its extent along the given axis.
    public final int measure(androidx.constraintlayout.core.c solver, int axis) {
        // An empty group measures 0 without touching the solver.
        int size = this.widgets.size();
        if (size == 0) {
            return 0;
        }
        ArrayList<ConstraintWidget> arrayList = this.widgets;
        // The parent comes from the first widget's W field, and the cast throws ClassCastException
        // if it is not a d_2.
        androidx.constraintlayout.core.widgets.d_2 parent = (androidx.constraintlayout.core.widgets.d_2) arrayList.get(0).W;
        // u() runs on the solver before the parent and widgets are added through b, and runs again
        // before each return.
        solver.u();
        parent.b(solver, false);
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).b(solver, false);
        }
        // b_2.a is applied only along the requested axis, and only when the parent's B0 (axis 0)
        // or C0 (axis 1) is positive.
        if (axis == 0 && parent.B0 > 0) {
            androidx.constraintlayout.core.widgets.b_2.a(parent, solver, arrayList, 0);
        }
        if (axis == 1 && parent.C0 > 0) {
            androidx.constraintlayout.core.widgets.b_2.a(parent, solver, arrayList, 1);
        }
        // A failure in q() is printed, and measuring continues with whatever values the solver
        // then holds.
        try {
            solver.q();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaced on every call, with one entry per widget in list order.
        this.measures = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            ConstraintWidget constraintWidget = arrayList.get(i);
            WidgetMeasure widgetMeasure = new WidgetMeasure(constraintWidget, solver);
            this.measures.add(widgetMeasure);
        }
        // Axis 0 measures between the parent's K and M anchors, and any other axis uses L and N.
        // Example: start 20 and end 180 return 160.
        if (axis == 0) {
            int start = androidx.constraintlayout.core.c.o(parent.K);
            ConstraintAnchor constraintAnchor = parent.M;
            int end = androidx.constraintlayout.core.c.o(constraintAnchor);
            solver.u();
            return end - start;
        }
        int start = androidx.constraintlayout.core.c.o(parent.L);
        ConstraintAnchor constraintAnchor2 = parent.N;
        int end = androidx.constraintlayout.core.c.o(constraintAnchor2);
        solver.u();
        return end - start;
    }

    /**
     * Leaves this group's own list unchanged. Each widget is added to the target, skipped if
     * already there, and stamped with the target id in q0 for axis 0 or r0 otherwise. The target
     * id then becomes this group's barrierGroupId.
     */
    public final void assignTo(int axis, WidgetGroup widgetGroup) {
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget next = it.next();
            widgetGroup.addWidget(next);
            if (axis == 0) {
                next.q0 = widgetGroup.id;
            } else {
                next.r0 = widgetGroup.id;
            }
        }
        this.barrierGroupId = widgetGroup.id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int orientation = this.orientation;
        // Orientations 0, 1 and 2 map to names, and any other value prints Unknown.
        String str = orientation == 0 ? "Horizontal" : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown";
        String text = androidx.activity.result.c.i(sb.append(str).append(" ["), this.id, "] <");
        // Appends each widget's k0 after a space through the helper calls, then closes the text
        // with " >".
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            StringBuilder entry = r_2.j(text, " ");
            entry.append(it.next().k0);
            text = entry.toString();
        }
        return r_2.g(text, " >");
    }
}
