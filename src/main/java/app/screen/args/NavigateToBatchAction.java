/*
 * Describes navigation to a batch screen as NavDirections. The action id is fixed to
 * navigateToBatch, and the arguments bundle holds the batch Uri and the position under the same
 * keys CurrentBatchFragmentArgs reads. Equality and hashing use only the Uri and the position,
 * since every instance carries the same action id.
 */
package app.screen.args;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.countthis.count.things.counting.template.counter.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToBatchAction implements NavDirections {

    public final Uri batchUri;

    public final int position;

    public final int actionId;

    public NavigateToBatchAction(Uri batchUri, int position) {
        this.batchUri = batchUri;
        this.position = position;
        this.actionId = R.id.navigateToBatch;
    }

    public boolean equals(Object o) {
        Object object = o;
        if (this == object) {
            return true;
        } else if (!(object instanceof NavigateToBatchAction)) {
            return false;
        } else {
            NavigateToBatchAction navigateToBatchAction = (NavigateToBatchAction)object;
            if (!Intrinsics.areEqual(this.batchUri, navigateToBatchAction.batchUri)) {
                return false;
            } else {
                return this.position == navigateToBatchAction.position;
            }
        }
    }

    public int hashCode() {
        int result = this.batchUri.hashCode();
        // Example: a Uri hash of 10 and position 2 give 312, which matches
        // CurrentBatchFragmentArgs.hashCode for the same values.
        return result * 31 + this.position;
    }

    public String toString() {
        return "NavigateToBatch(batchUri=" + this.batchUri + ", position=" + this.position + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Uri implements Parcelable, so this branch is the one taken.
        if (Parcelable.class.isAssignableFrom(Uri.class)) {
            bundle.putParcelable("batchUri", (Parcelable)this.batchUri);
        } else {
            if (!Serializable.class.isAssignableFrom(Uri.class)) {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("batchUri", (Serializable)this.batchUri);
        }

        // The position is always written, 0 included, so the receiving fromBundle always finds the
        // key instead of using its own default.
        bundle.putInt("position", this.position);
        return bundle;
    }
}
