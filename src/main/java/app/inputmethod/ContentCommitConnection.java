/*
 * Wraps an InputConnection so that content committed by an input method is rebuilt as a ClipData
 * payload and passed, with a View, to a0_2.g before the wrapped connection sees it. commitContent
 * wraps the incoming info and, if flagged, requests read permission. It then copies the options
 * into extras and builds the payload through a builder chosen by SDK level. Only when that path
 * fails does the call continue to the wrapped connection.
 */
package app.inputmethod;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import b2.a0_2;

import app.camera.z_2;

public final class ContentCommitConnection extends InputConnectionWrapper {
    /**
     * Typed as ContentCommitListener but assigned from a z_2; commitContent casts it back to z_2
     * to read its r field as the target View.
     */
    public final ContentCommitListener callback;

    public ContentCommitConnection(InputConnection originConnection, z_2 callback1) {
        // Passing false makes the wrapper non-mutable, so it cannot be retargeted away from
        // originConnection later.
        super(originConnection, false);
        callback = callback1;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentCommitListener listener = this.callback;
        InputContentInfoCompat inputContentInfoCompat;
        if (inputContentInfo == null) {
            inputContentInfoCompat = null;
        } else {
            inputContentInfoCompat = new InputContentInfoCompat(
                    new InputContentInfoCompat.InputContentInfoImpl(inputContentInfo));
        }
        View view = (View) ((z_2) listener).r;
        boolean handled = false;
        handle: {
            Bundle extras;
            // Flag 1: the IME asks for read permission on the content URI.
            if ((flags & 1) != 0) {
                // If requestPermission throws, the warning is logged and the labelled block is
                // left, so the call falls through to the wrapped connection.
                try {
                    ((InputContentInfoCompat.InputContentInfoImpl) inputContentInfoCompat.api).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    break handle;
                }
                InputContentInfo info = (InputContentInfo)
                        ((InputContentInfoCompat.InputContentInfoImpl) inputContentInfoCompat.api).getContentInfo();
                // Copies opts instead of changing the caller's bundle, or starts empty when opts
                // is null, before adding the content info under the AndroidX extra key.
                extras = opts == null ? new Bundle() : new Bundle(opts);
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            } else {
                // Without the permission flag, the caller's opts, which may be null, are passed on
                // unchanged.
                extras = opts;
            }
            InputContentInfoCompat.InputContentInfoImpl impl =
                    (InputContentInfoCompat.InputContentInfoImpl) inputContentInfoCompat.api;
            // The clip carries the content's description and a single item holding its content
            // URI.
            ClipData data = new ClipData(impl.contentInfo.getDescription(),
                    new ClipData.Item(impl.contentInfo.getContentUri()));
            // Source 2: content coming from an input method.
            b2.c.b_2 builder;
            // API 31 and above use a_2, and older releases use c_2; both receive the same clip and
            // source 2.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new b2.c.a_2(data, 2);
            } else {
                builder = new b2.c.c_2(data, 2);
            }
            builder.a(impl.contentInfo.getLinkUri());
            builder.setExtras(extras);
            // A null return from a0_2.g counts as handled and makes commitContent return true; any
            // other result falls back to super.
            if (a0_2.g(view, builder.build()) == null) {
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
