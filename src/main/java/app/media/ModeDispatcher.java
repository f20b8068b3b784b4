/*
 * Collects many unrelated single-method callbacks in one class, each implemented by its own
 * method, with no shared state besides mode. The mode, fixed at construction, selects how f
 * rebuilds an object from a Bundle: modes 3, 5, 6 and 13 each read their own key layout, and every
 * other value falls to the default list reader. The other methods ignore mode, except invoke,
 * whose two branches act alike. Several methods read a static field and then discard the value.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import com.cyridex.feature_count_with_us.presentation.fragments.CountWithUsBottomSheetDialogFragment;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import jf.KotlinExtensions;
import zc.f0_2;

public final class ModeDispatcher implements zc.m_2.a_2, androidx.camera.core.o_2.d_2, com.google.android.material.tabs.c.b_2,
        za.p_2.a_2, com.google.android.exoplayer2.f_2.a_2, zc.m_2.b_2, zc.f_2, ib.f_2.a_2.a_3, zb.a_2.a_3,
        MediaCodecUtil.e_2, TextInputLayout.f_2,
        fh.f_2.a_2, hg.a_2.a_3, he.a_2 {

    // Selects which variant f and invoke use
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * The callback, size and sink arguments are not stored; only mode is kept.
     */
    public ModeDispatcher(b_2.a_2 callback, dc.i_2 size, dc.j_2 sink, int mode) {
        this.mode = mode;
    }

    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        // Static read; the value is not used
        int[] sharedArray = ib.f_2.q;
        // Loads the class by name at run time; asSubclass throws ClassCastException if it is not
        // an ib.h_2, and getConstructor needs a public no-argument constructor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ib.h_2.class).getConstructor();
    }

    @Override
    public void accept(Object cls) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) cls).a();
    }

    @Override
    public Object apply(Object o) {
        // Advances the cursor one row and returns the autoboxed result, which is false once the
        // cursor moves past the last row.
        return ((Cursor)o).moveToNext();
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return hg.a_2.b(jsonReader);
    }

    @Override
    public String c(Context context) {
        String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The installer name can be null when none is recorded, and then an empty string is
        // returned instead of calling FirebaseCommonRegistrar.a.
        return packageName != null ? FirebaseCommonRegistrar.a(packageName) : "";
    }

    @Override
    public int d(Object decoderInfo) {
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) decoderInfo;
        Pattern pattern = MediaCodecUtil.a;
        String name = codecInfo.a;
        // Ranks a codec by name, for example "c2.android.x" gives 1, "OMX.MTK.AUDIO.DECODER.RAW"
        // gives -1 only while f0_2.a is below 26, and any other name gives 0.
        return name.startsWith("OMX.google") || name.startsWith("c2.android") ? 1 : (f0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0);
    }

    @Override
    public void e(SurfaceRequest request) {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The texture buffer takes the width and height of request.b, so the surface matches the
        // requested size.
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        Executor executor = KotlinExtensions.b0();
        z.c resultCallback = new z.c(surfaceTexture, surface);
        // The callback receives both the texture and the surface, so the same pair created here
        // reaches it when the request reports its result.
        request.a(surface, executor, resultCallback);
    }

    @Override
    public com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        // Loop index used only by case 13.
        int m=0;
        switch(this.mode){
            case 3:
                com.google.android.exoplayer2.q_2.b_2.a_2 builder = new com.google.android.exoplayer2.q_2.b_2.a_2();
                String startKey = com.google.android.exoplayer2.q_2.b_2.a(0);
                // A missing start key defaults to 0, which is then checked as non-negative through
                // zc.a_2.c before it reaches the builder.
                long start = bundle.getLong(startKey, 0L);
                zc.a_2.c(start >= 0);
                builder.a = start;
                String endKey = com.google.android.exoplayer2.q_2.b_2.a(1);
                long end = bundle.getLong(endKey, Long.MIN_VALUE);
                // The end passes this check only when it is Long.MIN_VALUE, the default for a
                // missing key, or zero or more; for example -5 fails.
                zc.a_2.c(end == Long.MIN_VALUE || end >= 0);
                builder.b = end;
                builder.c = bundle.getBoolean(com.google.android.exoplayer2.q_2.b_2.a(2), false);
                builder.d = bundle.getBoolean(com.google.android.exoplayer2.q_2.b_2.a(3), false);
                builder.e = bundle.getBoolean(com.google.android.exoplayer2.q_2.b_2.a(4), false);
                return new com.google.android.exoplayer2.q_2.c(builder);
            case 5:
                int storedType = bundle.getInt(c0_2.a(0), -1);
                int result = 3;
                // result becomes 0 only when the stored type is 3, so a missing key, which reads
                // as -1, leaves result at 3 and fails the check.
                if (storedType == 3) {
                    result = 0;
                }
                zc.a_2.c(result == 0);
                // The flag under key 1 chooses between the constructor that takes the boolean
                // under key 2 and the no-argument one.
                return bundle.getBoolean(c0_2.a(1), false) ? new c0_2(bundle.getBoolean(c0_2.a(2), false)) : new c0_2();
            case 6: {

                // requireNonNull throws NullPointerException when the group bundle under key 0 is
                // missing.
                dc.q_2 group = (dc.q_2) dc.q_2.v.f(Objects.requireNonNull(bundle.getBundle(e0_2.a_2.a(0))));
                int[] intArray = bundle.getIntArray(e0_2.a_2.a(1));
                if (intArray == null) {
                    // A missing array is replaced by a zero-filled one sized to the group's q, so
                    // both arrays match the group.
                    intArray = new int[group.q];
                }
                boolean[] booleanArray = bundle.getBooleanArray(e0_2.a_2.a(3));
                if (booleanArray == null){
                    booleanArray = new boolean[group.q];
                }
                boolean groupFlag = bundle.getBoolean(e0_2.a_2.a(4), false);
                return new e0_2.a_2(group, groupFlag, intArray, booleanArray);
            }
            case 13:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(ec.a_2.b(1));
                // A missing list yields an empty array, and otherwise the array has one slot per
                // bundle in the list.
                ec.a_2.a_3[] entries = parcelableArrayList == null ? new ec.a_2.a_3[0] : new ec.a_2.a_3[parcelableArrayList.size()];
                if (parcelableArrayList == null) {
                    return new ec.a_2(null, entries, bundle.getLong(ec.a_2.b(2), 0L), bundle.getLong(ec.a_2.b(3), -9223372036854775807L), bundle.getInt(ec.a_2.b(4)));
                }
                while (m < parcelableArrayList.size()) {
                    // Each stored bundle is rebuilt through ec.a_2.a_3.x and cast to an entry.
                    entries[m] = (ec.a_2.a_3) ec.a_2.a_3.x.f((Bundle) parcelableArrayList.get(m));
                    m++;
                }
                return new ec.a_2(null, entries, bundle.getLong(ec.a_2.b(2), 0L), bundle.getLong(ec.a_2.b(3), -9223372036854775807L), bundle.getInt(ec.a_2.b(4)));
            default:
                mc.c emptyInstance = mc.c.r;
                // Integer.toString(0, 36) is "0", and a missing list gives an empty ImmutableList.
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return new mc.c(parcelableArrayList2 == null ? ImmutableList.y() : zc.b_2.a(mc.a_2.I, parcelableArrayList2));
        }
    }

    @Override
    public boolean g(int j16Len, int rawxLen, int subFrameId, int gnssId, int sigId) {
        // Static read; the value is not used
        ModeDispatcher sharedInstance = pb.d_2.u;
        // Matches two fixed triples of rawxLen, subFrameId and gnssId; within each, j16Len 2
        // stands in for the sigId check, so g(2, 67, 79, 77, 0) returns true.
        return (rawxLen == 67 && subFrameId == 79 && gnssId == 77 && (sigId == 77 || j16Len == 2)) || (rawxLen == 77 && subFrameId == 76 && gnssId == 76 && (sigId == 84 || j16Len == 2));
    }

    @Override
    public void h(TabLayout.f_2 tab, int adapterPosition) {
        // Static read; the value is not used
        li.j_2<Object>[] fragmentProperties = CountWithUsBottomSheetDialogFragment.I0;
    }

    @Override
    public void i(Object pt_extractor_marker, zc.i_2 offset_values) {
        // Only casts the argument, which throws ClassCastException for anything that is not a b_2;
        // offset_values is not read.
        b_2 listener = (b_2) pt_extractor_marker;
    }

    @Override
    public void invoke(Object cls) {
        switch (this.mode){
            case 0:
                ((b_2) cls).getClass();
                return;
            default:
                ((b_2) cls).getClass();
                return;
        }
    }

    @Override
    public Object q(he.g_2 input) {
        // Static read; the value is not used
        Object value = dh.i_2.c;
        // Returns -1, autoboxed to Integer, whatever the input.
        return -1;
    }


}
