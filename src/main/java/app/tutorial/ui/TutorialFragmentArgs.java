/*
 * Carries the single required TutorialType navigation argument. fromBundle reads it from a Bundle
 * and fails fast when the key is absent, the value is null, or the type cannot be stored in a
 * Bundle. equals, hashCode and toString all depend on that one field.
 */
package app.tutorial.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyridex.feature_tutorial.presentation.model.TutorialType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialFragmentArgs implements NavArgs {
    public final TutorialType tutorialType;

    public TutorialFragmentArgs(TutorialType tutorialType) {
        this.tutorialType = tutorialType;
    }

    public static final TutorialFragmentArgs fromBundle(Bundle bundle) {
        TutorialType tutorialType;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so the Bundle can restore the stored TutorialType with this app's
        // class loader.
        bundle.setClassLoader(TutorialFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tutorialType")) {
            // An enum is Serializable, so this check passes for TutorialType and the value is read
            // and cast directly.
            if (Parcelable.class.isAssignableFrom(TutorialType.class) || Serializable.class.isAssignableFrom(TutorialType.class)) {
                tutorialType = (TutorialType) bundle.get("tutorialType");
                if (tutorialType == null) {
                    throw new IllegalArgumentException("Argument \"tutorialType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException((TutorialType.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"tutorialType\" is missing and does not have an android:defaultValue");
        }
        return new TutorialFragmentArgs(tutorialType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialFragmentArgs)) {
            return false;
        }
        // An identity comparison is enough because enum constants are singletons.
        return this.tutorialType == ((TutorialFragmentArgs) obj).tutorialType;
    }

    public final int hashCode() {
        return this.tutorialType.hashCode();
    }

    public final String toString() {
        // Produces TutorialFragmentArgs(tutorialType=X), where X is the constant's toString
        // result.
        return new StringBuilder("TutorialFragmentArgs(tutorialType=").append(this.tutorialType).append(')').toString();
    }
}
