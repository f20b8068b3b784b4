/*
 * Carries the two navigation arguments of the current-batch screen: a required batch Uri and an
 * optional position that defaults to 0. They can be read back from a Bundle or a SavedStateHandle
 * and written to a Bundle under the keys batchUri and position, which must match on both sides.
 * Value equality over both fields lets two argument sets compare equal.
 */
package app.screen.args;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class CurrentBatchFragmentArgs implements NavArgs {

    public final Uri batchUri;

    public final int position;

    public CurrentBatchFragmentArgs(Uri batchUri, int position) {
        this.batchUri = batchUri;
        this.position = position;
    }

    public static final CurrentBatchFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so that bundle.get can unparcel the Uri.
        bundle.setClassLoader(CurrentBatchFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("batchUri")) {
            throw new IllegalArgumentException("Required argument \"batchUri\" is missing and does not have an android:defaultValue");
        }
        // Uri implements Parcelable, so this check passes for this type.
        if (!Parcelable.class.isAssignableFrom(Uri.class) && !Serializable.class.isAssignableFrom(Uri.class)) {
            throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Uri batchUri = (Uri) bundle.get("batchUri");
        if (batchUri == null) {
            throw new IllegalArgumentException("Argument \"batchUri\" is marked as non-null but was passed a null value.");
        }
        // A missing position key becomes 0; for example, a bundle holding only batchUri yields
        // position 0.
        int position = bundle.containsKey("position") ? bundle.getInt("position") : 0;
        return new CurrentBatchFragmentArgs(batchUri, position);
    }

    /** The same arguments as a saved state handle holds them (the screen's view model reads them there). */
    public static final CurrentBatchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        Uri batchUri = savedStateHandle.get("batchUri");
        if (batchUri == null) {
            throw new IllegalArgumentException("Argument \"batchUri\" is marked as non-null but was passed a null value.");
        }
        // Read as a boxed Integer so that a missing key arrives as null and falls back to 0.
        Integer position = savedStateHandle.get("position");
        return new CurrentBatchFragmentArgs(batchUri, position != null ? position : 0);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("batchUri", this.batchUri);
        // Both keys are always written, so passing the result to fromBundle rebuilds equal
        // arguments.
        bundle.putInt("position", this.position);
        return bundle;
    }

    public boolean equals(Object o) {
        Object object = o;
        if (this == object) {
            return true;
        } else if (!(object instanceof CurrentBatchFragmentArgs)) {
            return false;
        } else {
            CurrentBatchFragmentArgs currentBatchFragmentArgs = (CurrentBatchFragmentArgs) object;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.batchUri, currentBatchFragmentArgs.batchUri)) {
                return false;
            } else {
                return this.position == currentBatchFragmentArgs.position;
            }
        }
    }

    public int hashCode() {
        // Example: a Uri hashing to 10 with position 2 gives 10 * 31 + 2 = 312, the same formula
        // NavigateToBatchAction uses.
        int result = this.batchUri.hashCode() * 31;
        return Integer.hashCode(this.position) + result;
    }

    public String toString() {
        return "CurrentBatchFragmentArgs(batchUri=" + this.batchUri + ", position=" + this.position + ')';
    }
}
