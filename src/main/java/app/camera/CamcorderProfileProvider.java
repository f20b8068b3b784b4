/*
 * Builds a map from camera id to a CameraCamcorderProfileProvider, one per id in the given set.
 * All of those providers share a single profile source that forwards straight to the platform's
 * static CamcorderProfile.get and hasProfile. An empty set leaves the map empty.
 */
package app.camera;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.camera.core.CameraUnavailableException;

import cameracompat.CameraManagerAccess;
import cameraimpl.ProfileProvider;
import threads.HandlerProvider;

import java.util.HashMap;
import java.util.Set;

public final class CamcorderProfileProvider implements ProfileProvider {
    public final HashMap profilesById;
    public final CamcorderProfileSource mProfileSource;

    public CamcorderProfileProvider(Context context, Object obj, Set<String> set) throws CameraUnavailableException {
        CamcorderProfileSource profileSource = new CamcorderProfileSource() {
            @Override
            public final CamcorderProfile get(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }

            @Override
            public final boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }
        };
        this.profilesById = new HashMap<>();
        this.mProfileSource = profileSource;
        // Reuses obj when it already is a CameraManagerAccess, and otherwise creates one from the
        // context and the handler from HandlerProvider.
        CameraManagerAccess cameraManager = obj instanceof CameraManagerAccess ? (CameraManagerAccess) obj : CameraManagerAccess.from(context, HandlerProvider.get());
        // Throws NullPointerException for a null context before any per-camera provider is
        // created.
        context.getClass();
        for (String str : set) {
            this.profilesById.put(str, new CameraCamcorderProfileProvider(context, str, cameraManager, this.mProfileSource));
        }
    }
}
