package app.callbacks;

import di.l_2;

import ei.f_2;

import uh.e_2;

/**
 * Value holder whose equality, hash and text all depend only on onClose. Since onClose is always
 * null here, every instance equals every other and hashes to 0.
 */
public final class Callbacks<T> {
    public final l_2<T, e_2> onClose = null;

    /**
     * The argument is ignored, so both constructors build the same object.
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
        if (!f_2.a(this.onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        l_2<T, e_2> function1 = this.onClose;
        return function1 == null ? 0 : function1.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.i("Callbacks(onClose=");
        builder.append(this.onClose);
        builder.append(')');
        return builder.toString();
    }
}
