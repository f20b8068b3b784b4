package app.ratedialog;

import ei.f_2;

/**
 * Holds the review manager that ReviewFlowCallback uses to launch the review flow.
 */
public final class ReviewManagerHolder {

    public final mf.a_2 reviewManager;

    public ReviewManagerHolder(mf.a_2 reviewManager) {
        f_2.f(reviewManager, "reviewManager");
        this.reviewManager = reviewManager;
    }
}
