/*
 * Immutable pair of density and font scale implementing Density, with equality, hashing and text
 * form all built from both floats.
 */
package app.density;

import ei.f_2;

public final class DensityImpl implements Density {

    public final float density;

    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        // Both fields must pass the f_2.a check against the other instance; density is checked
        // first, and a failure returns false at once.
        if (!f_2.a(this.density, densityImpl.density)) {
            return false;
        }
        if (!f_2.a(this.fontScale, densityImpl.fontScale)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the density hash in first, multiplied by 31, and then adds the fontScale hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.i("DensityImpl(density=");
        builder.append(this.density);
        builder.append(", fontScale=");
        builder.append(this.fontScale);
        builder.append(')');
        return builder.toString();
    }

}
