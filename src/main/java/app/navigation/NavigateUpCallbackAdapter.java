/*
 * Adapts a Kotlin no-argument function to NavigateUpCallback, so a lambda returning Boolean can
 * act as the navigate-up fallback. Equality and hashing are both delegated to the wrapped
 * function.
 */
package app.navigation;

import kotlin.Function;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class NavigateUpCallbackAdapter implements AppBarConfiguration.NavigateUpCallback, FunctionAdapter {
    public final Function0 callback;

    public NavigateUpCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean onNavigateUp() {
        // Casts the function's result to Boolean and unboxes it, so a null or non-Boolean result
        // throws.
        return (Boolean) this.callback.invoke();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any callback adapter whose wrapped function is equal to this one, which keeps
        // it consistent with hashCode.
        if ((obj instanceof AppBarConfiguration.NavigateUpCallback) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
