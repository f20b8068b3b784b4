/*
 * Navigation arguments for the rate dialog, carrying one required detection class string.
 * fromBundle rebuilds them from a Bundle and rejects both an absent key and a null value;
 * equality, hashing and toString depend only on that string.
 */
package app.ratedialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRateDialogArgs implements NavArgs {
    public final String detectionClass;

    public CustomRateDialogArgs(String detectionClass) {
        this.detectionClass = detectionClass;
    }

    public static final CustomRateDialogArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this module's classes.
        bundle.setClassLoader(CustomRateDialogArgs.class.getClassLoader());
        // An absent key and a present-but-null value are distinct failures, each with its own
        // message.
        if (!bundle.containsKey("detectionClass")) {
            throw new IllegalArgumentException("Required argument \"detectionClass\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("detectionClass");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"detectionClass\" is marked as non-null but was passed a null value.");
        }
        return new CustomRateDialogArgs(string);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRateDialogArgs)) {
            return false;
        }
        CustomRateDialogArgs customRateDialogArgs = (CustomRateDialogArgs) obj;
        if (!Intrinsics.areEqual(this.detectionClass, customRateDialogArgs.detectionClass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Assumes a non-null value, which fromBundle guarantees; calling the constructor directly
        // with null makes this throw.
        return this.detectionClass.hashCode();
    }

    @Override
    public String toString() {
        return "CustomRateDialogArgs(detectionClass=" + this.detectionClass + ')';
    }
}
