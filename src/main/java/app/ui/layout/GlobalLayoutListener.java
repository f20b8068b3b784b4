/*
 * Adapts a Kotlin no-argument function into a ViewTreeObserver global layout listener, which runs
 * the function on every layout pass until the listener is removed.
 */
package app.ui.layout;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Function0 setMeasure;

    public GlobalLayoutListener(Function0 voidAction) {
        this.setMeasure = voidAction;
    }

    @Override
    public final void onGlobalLayout() {
        Function0 setMeasure = this.setMeasure;
        // Throws if the stored function is null, before any call is attempted.
        Intrinsics.checkNotNullParameter(setMeasure, "$setMeasure");
        setMeasure.invoke();
    }
}
