/*
 * Describes navigation to the take-picture screen with a single Uri argument under the key
 * batchUri. Unlike NavigateToBatchAction, it reads the id from the resource on each getActionId
 * call, and it tolerates a null Uri: hashCode maps null to 0 and equals compares with the
 * null-aware areEqual.
 */
package app.screen.args;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.countthis.count.things.counting.template.counter.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class OpenTakePictureAction implements NavDirections {

    public final Uri batchUri;

    public OpenTakePictureAction(Uri batchUri) {
        this.batchUri = batchUri;
    }

    public boolean equals(Object o) {
        Object object = o;
        if (this == object) {
            return true;
        } else if (!(object instanceof OpenTakePictureAction)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.batchUri, ((OpenTakePictureAction) object).batchUri)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Uri uri = this.batchUri;
        return uri == null ? 0 : ((Object) uri).hashCode();
    }

    public String toString() {
        return "OpenTakePictureFragment(batchUri=" + this.batchUri + ')';
    }

    public int getActionId() {
        int id = R.id.openTakePictureFragment;
        return id;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Uri implements Parcelable, so this branch is taken, and a null batchUri is stored as a
        // null entry under the key.
        if (Parcelable.class.isAssignableFrom(Uri.class)) {
            bundle.putParcelable("batchUri", (Parcelable) this.batchUri);
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
            bundle.putSerializable("batchUri", (Serializable) this.batchUri);
        } else {
            throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }
}
