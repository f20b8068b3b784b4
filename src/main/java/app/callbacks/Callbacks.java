/*
 * Holds one onClose function, fixed to null, and bases equality, hash code and text form on that
 * single field.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    public final Function1<T, Unit> onClose = null;

    /**
     * The argument is ignored; the no-argument constructor delegates here with null.
     */
    public Callbacks(Object unused) {
    }

    public Callbacks() {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) obj;
        // Two Callbacks are equal exactly when their onClose values are equal, with null matching
        // null.
        if (!Intrinsics.areEqual(this.onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Function1<T, Unit> function1 = this.onClose;
        // A null onClose hashes to 0, which keeps hashing in line with equals.
        return function1 == null ? 0 : function1.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Callbacks(onClose=");
        builder.append(this.onClose);
        builder.append(')');
        return builder.toString();
    }
}
