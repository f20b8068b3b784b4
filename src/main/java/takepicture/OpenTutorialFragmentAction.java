package takepicture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyridex.feature_tutorial.presentation.model.TutorialType;
import com.countthis.count.things.counting.template.counter.R;

import java.io.Serializable;

/**
 * Navigation action for the openTutorialFragment destination, carrying one tutorialType argument.
 */
public final class OpenTutorialFragmentAction implements NavDirections {
    public final int actionId;
    public final TutorialType tutorialType;
    public OpenTutorialFragmentAction(TutorialType tutorialType) {
        this.tutorialType = tutorialType;
        this.actionId = R.id.openTutorialFragment;
    }


    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable. A type that is neither makes getArguments() throw rather
        // than return a bundle without the argument.
        if (Parcelable.class.isAssignableFrom(TutorialType.class)) {
            bundle.putParcelable("tutorialType", (Parcelable) (Object) this.tutorialType);
        } else if (Serializable.class.isAssignableFrom(TutorialType.class)) {
            bundle.putSerializable("tutorialType", this.tutorialType);
        } else {
            throw new UnsupportedOperationException((TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTutorialFragmentAction)) {
            return false;
        }
        // Compared by reference. hashCode() below throws NullPointerException when tutorialType is
        // null.
        return this.tutorialType == ((OpenTutorialFragmentAction) obj).tutorialType;
    }

    @Override
    public final int hashCode() {
        return this.tutorialType.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OpenTutorialFragment(tutorialType=").append(this.tutorialType).append(')').toString();
    }
}
