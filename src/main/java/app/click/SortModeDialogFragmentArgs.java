/*
 * Carries the sort mode a dialog starts with, read from a navigation Bundle under the key
 * "checkedMode" and stored as sortMode. fromBundle accepts the Bundle only when the key is present
 * with a non-null value.
 */
package app.click;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyridex.feature_main_screen.presentation.models.SortMode;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SortModeDialogFragmentArgs implements NavArgs {

    public final SortMode sortMode;

    public SortModeDialogFragmentArgs(SortMode sortMode) {
        this.sortMode = sortMode;
    }

    public static final SortModeDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the stored SortMode can be rebuilt from the
        // Bundle.
        bundle.setClassLoader(SortModeDialogFragmentArgs.class.getClassLoader());
        
        SortMode checkedMode;
        if (bundle.containsKey("checkedMode")) {
            // A missing key gives IllegalArgumentException, a type that is neither Parcelable nor
            // Serializable gives UnsupportedOperationException, a null value gives
            // IllegalArgumentException; only a non-null value yields args.
            if (Parcelable.class.isAssignableFrom(SortMode.class) ||
                Serializable.class.isAssignableFrom(SortMode.class)) {

                checkedMode = (SortMode) bundle.get("checkedMode");
                if (checkedMode != null) {
                    return new SortModeDialogFragmentArgs(checkedMode);
                } else {
                    throw new IllegalArgumentException("Argument \"checkedMode\" is marked as non-null but was passed a null value.");
                }

            } else {
                throw new UnsupportedOperationException(SortMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

        } else {
            throw new IllegalArgumentException("Required argument \"checkedMode\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortModeDialogFragmentArgs)) return false;
        SortModeDialogFragmentArgs other = (SortModeDialogFragmentArgs) o;
        // Compares sortMode by reference; toString labels it checkedMode to match the Bundle key.
        return sortMode == other.sortMode;
    }

    @Override
    public final int hashCode() {
        return sortMode.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SortModeDialogFragmentArgs(checkedMode=").append(sortMode).append(')').toString();
    }
}
