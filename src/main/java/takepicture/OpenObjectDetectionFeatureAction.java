/*
 * Navigation directions to the openObjectDetectionFeature destination, carrying image URIs, a
 * category, an optional batch URI and a multi-count flag. getArguments packs them into a Bundle
 * under fixed string keys, and equals, hashCode and toString are built from the same four values.
 */
package takepicture;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyridex.lib_detection_core.domain.models.Category;
import com.countthis.count.things.counting.template.counter.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

public final class OpenObjectDetectionFeatureAction implements androidx.navigation.NavDirections {
    public final int actionId;
    public final Category category;
    public final Uri[] imageUris;
    public final boolean isMultiCountModeEnabled;
    public final Uri batchUri;

    public OpenObjectDetectionFeatureAction(Uri batchUri,Category category, boolean isMultiCountModeEnabled,Uri[] imageUris) {
        this.imageUris = imageUris;
        this.batchUri = batchUri;
        this.isMultiCountModeEnabled = isMultiCountModeEnabled;
        this.category = category;
        this.actionId = R.id.openObjectDetectionFeature;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("imageUris", this.imageUris);
        // Category's class is fixed, so the same branch runs on every call; Parcelable wins if it
        // implements both.
        if (Parcelable.class.isAssignableFrom(Category.class)) {
            bundle.putParcelable("category", (Parcelable) (Object) this.category);
        } else if (Serializable.class.isAssignableFrom(Category.class)) {
            bundle.putSerializable("category", this.category);
        }
        // android.net.Uri implements Parcelable, so batchUri always goes in through putParcelable,
        // a null one included.
        if (Parcelable.class.isAssignableFrom(Uri.class)) {
            bundle.putParcelable("batchUri", (Parcelable) this.batchUri);
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
            bundle.putSerializable("batchUri", (Serializable) this.batchUri);
        } else {
            throw new UnsupportedOperationException((Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean("isMultiCountModeEnabled", this.isMultiCountModeEnabled);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenObjectDetectionFeatureAction)) {
            return false;
        }
        OpenObjectDetectionFeatureAction openObjectDetectionFeatureAction = (OpenObjectDetectionFeatureAction) obj;
        // Arrays compare by reference here, so two actions built from separate arrays holding the
        // same URIs are not equal.
        if (!Intrinsics.areEqual(this.imageUris, openObjectDetectionFeatureAction.imageUris)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchUri, openObjectDetectionFeatureAction.batchUri)) {
            return false;
        }
        if (this.isMultiCountModeEnabled != openObjectDetectionFeatureAction.isMultiCountModeEnabled) {
            return false;
        }
        // category is compared by identity.
        return this.category == openObjectDetectionFeatureAction.category;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with factor 31 and needs a non-null category. Example: an empty array
        // (hash 1), a null batchUri and a true flag give ((1 * 31 + 0) * 31 + 1) * 31 = 29822,
        // plus the category's hash.
        int hashCode = Arrays.hashCode(this.imageUris) * 31;
        Uri uri = this.batchUri;
        return this.category.hashCode() + ((((hashCode + (uri == null ? 0 : uri.hashCode())) * 31) + (this.isMultiCountModeEnabled ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OpenObjectDetectionFeature(imageUris=").append(Arrays.toString(this.imageUris)).append(", batchUri=").append(this.batchUri).append(", isMultiCountModeEnabled=").append(this.isMultiCountModeEnabled).append(", category=").append(this.category).append(')').toString();
    }
}
