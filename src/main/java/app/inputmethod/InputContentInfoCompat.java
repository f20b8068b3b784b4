/*
 * Wraps a platform InputContentInfo behind the InputContentApi marker interface;
 * InputContentInfoImpl holds the real object, returns it untyped and forwards permission requests
 * to it.
 */
package app.inputmethod;

import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public interface InputContentApi {}

    public final InputContentApi api;

    public InputContentInfoCompat(InputContentInfoImpl impl) {
        api = impl;
    }

    public static final class InputContentInfoImpl implements InputContentApi {
        public final InputContentInfo contentInfo;

        /**
         * Casts at once, so an argument that is not an InputContentInfo throws ClassCastException
         * during construction.
         */
        public InputContentInfoImpl(Object inputContentInfo) {
            contentInfo = (InputContentInfo) inputContentInfo;
        }

        public final Object getContentInfo() {
            return contentInfo;
        }

        public final void requestPermission() {
            contentInfo.requestPermission();
        }
    }
}
