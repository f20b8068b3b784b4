/*
 * Navigation directions for the save-image action that carry a mode, the image URIs, a count per
 * image and an optional batch URI into the destination's argument bundle. The constructor stores
 * the values and fixes the action id. getArguments packs them under string keys that the
 * destination must read back with the same names. equals, hashCode and toString compare, hash and
 * print the same four values.
 */
package app.detection.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.countthis.count.things.counting.template.counter.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

public final class SaveImageArgs implements NavDirections {
    public final String mode;
    public final Uri[] imageUris;
    public final int[] objectsCounts;
    public final Uri batchUri;
    public final int actionId;

    public SaveImageArgs(final Uri batchUri, final String mode, final int[] objectsCounts, final Uri[] imageUris) {
        this.mode = mode;
        this.imageUris = imageUris;
        this.objectsCounts = objectsCounts;
        this.batchUri = batchUri;
        // The action id does not depend on the arguments, so every instance navigates through the
        // same saveImage action.
        this.actionId = R.id.saveImage;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The keys "mode", "imageUris", "objectsCounts" and "batchUri" are the names the receiving
        // side uses to read the values back.
        bundle.putString("mode", this.mode);
        bundle.putParcelableArray("imageUris", (Parcelable[])this.imageUris);
        bundle.putIntArray("objectsCounts", this.objectsCounts);
        // The batch URI is written as a Parcelable if Uri implements Parcelable, and otherwise as
        // a Serializable. Parcelable is checked first.
        if (Parcelable.class.isAssignableFrom((Class<?>)Uri.class)) {
            bundle.putParcelable("batchUri", (Parcelable)this.batchUri);
        }
        else if (Serializable.class.isAssignableFrom((Class<?>)Uri.class)) {
            bundle.putSerializable("batchUri", (Serializable)this.batchUri);
        }
        return bundle;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveImageArgs)) {
            return false;
        }
        final SaveImageArgs saveImageArgs = (SaveImageArgs)other;
        if (!Intrinsics.areEqual(this.mode, saveImageArgs.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUris, saveImageArgs.imageUris)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectsCounts, saveImageArgs.objectsCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchUri, saveImageArgs.batchUri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.mode.hashCode();
        final int hashCode2 = Arrays.hashCode(this.imageUris);
        final int hashCode3 = Arrays.hashCode(this.objectsCounts);
        final Uri batchUri = this.batchUri;
        // The four hashes are folded with the usual multiplier of 31, and a null batchUri adds 0.
        // For example, part hashes of 1, 2, 3 and 0 give ((1*31+2)*31+3)*31+0 = 31806.
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + ((batchUri == null) ? 0 : batchUri.hashCode());
    }

    @Override
    public String toString() {
        // Arrays are printed element by element, which gives output such as "SaveImage(mode=m,
        // imageUris=[...], objectsCounts=[3, 5], batchUri=null)".
        final StringBuilder builder = new StringBuilder("SaveImage(mode=");
        builder.append(this.mode);
        builder.append(", imageUris=");
        builder.append(Arrays.toString(this.imageUris));
        builder.append(", objectsCounts=");
        builder.append(Arrays.toString(this.objectsCounts));
        builder.append(", batchUri=");
        builder.append(this.batchUri);
        builder.append(')');
        return builder.toString();
    }
}
