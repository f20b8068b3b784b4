/*
 * Gathers several unrelated single-method callbacks into one class whose int kind picks the
 * behavior where a method depends on it. apply reads query cursors or returns fixed results, f
 * rebuilds media objects from Bundle keys, and a offsets a view by kind times a position. d, b,
 * invoke and h ignore kind: they score decoders, parse a JSON object into a builder, notify a
 * listener and lock tabs. The only state is the final kind, so an instance can be reused for every
 * call of its kind.
 */
package app.ui.handlers;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import androidx.activity.k_2;
import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.feature_count_with_us.presentation.fragments.CountWithUsBottomSheetDialogFragment;
import com.cyridex.feature_tutorial.presentation.fragments.TutorialFragment;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.u_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.material.tabs.TabLayout;
import com.google.common.primitives.Ints;

import app.media.h_2;

import gg.q_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import li.j_2;

import sa.s_2;

import za.p_2;

import zc.f0_2;
import zc.m_2;

/**
 * 多类型回调类实现了多个接口，提供了不同的功能。
 */
public final class MultiTypeCallback
        implements ViewPager2.g_2, // 实现 ViewPager2 的 g_2 接口
        l.a_2,
        com.google.android.material.tabs.c.b_2, // 实现选项卡配置回调接口
        p_2.a_2,
        m_2.a_2,
        f_2.a_2,
        MediaCodecUtil.e_2,
        hg.a_2.a_3 {

    // 定义的整数类型变量，根据具体场景用于区分不同类型的操作或数据
    public final int kind;

    /**
     * 构造函数，初始化 MultiTypeCallback 实例
     *
     * @param kind 定义了回调类型，用于区分不同的行为
     */
    public MultiTypeCallback(int kind) {
        // apply and f switch on kind and a scales by it; a value with no case of its own falls to
        // the default branch of apply or f.
        this.kind = kind; // 设置 kind
    }

    /**
     * 实现 ViewPager2 的 g_2 方法，用于页面变换
     *
     * @param view     当前页面视图
     * @param position 当前页面的位置
     */
    @Override
    public final void a(View view, float position) {
        // The translation is -kind × position in pixels; for example, kind 100 with position 0.5
        // gives -50, and position 0 leaves the view unshifted.
        j_2<Object>[] ignored = CountWithUsBottomSheetDialogFragment.delegatedProperties;

        // 按 kind 的倍数水平平移页面
        view.setTranslationX((float)(-this.kind) * position);

    }

    /**
     * 实现 m_2.a_2 接口方法，通知监听器
     *
     * @param listener 接收到的监听器
     */
    @Override
    public void invoke(Object listener) {
        // 处理某个动作
        ((w_2.c)listener).c0();
    }

    /**
     * 实现 com.google.android.material.tabs.c.b_2 接口方法，处理选项卡点击
     *
     * @param tab    当前选择的选项卡
     * @param position 选项卡位置
     */
    @Override
    public void h(TabLayout.f_2 tab, int position) {
        // 设置选项卡为不可点击
        j_2<Object>[] ignored = TutorialFragment.delegatedProperties;
        // Every tab passed here is made unclickable, whatever its position and whatever the kind.
        tab.h.setClickable(false);
    }

    /**
     * 实现 l.a_2 与 p_2.a_2 接口方法，处理某个逻辑并返回结果
     *
     * @param input 输入参数
     * @return 处理后的结果
     */
    @Override
    public Object apply(Object input) {
        // Kinds 0 and 1 ignore their Void input and return true. Kind 3 throws a
        // SynchronizationException with the input as its cause. Kind 4 maps cursor rows to a list.
        // Every other kind, including 2, reads one long.
        int kind2 = kind;
        switch (kind2) {
            case 0: {
                Void ignored = (Void) input;
                return true; // 返回处理结果
            }
            case 1: {
                Void ignored = (Void) input;
                return true; // 返回处理结果
            }
            case 3: {
                Throwable cause = (Throwable) input;
                pa.b_2 ignored = p_2.v;
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 4: {
                Cursor cursor = (Cursor) input;
                pa.b_2 ignored = p_2.v;
                // Reads every row after the cursor's current position; column 0 is not read in
                // this branch.
                ArrayList result = new ArrayList();

                // 遍历游标并构建结果列表
                while (cursor.moveToNext()) {
                    // A fresh builder per row takes its name from column 1.
                    sa.j_2.a_2 eventBuilder = s_2.a(); // 创建构建器
                    eventBuilder.b(cursor.getString(1)); // 读取名称
                    // The int in column 2 goes through cb.a_2.b, and the result is set through c.
                    eventBuilder.c(cb.a_2.b(cursor.getInt(2))); // 读取优先级

                    // 解码 Base64 数据后构建并加入结果列表
                    String encodedData = cursor.getString(3);
                    // Column 3 holds Base64 text decoded with flags 0, the default alphabet; a
                    // null column stays null rather than becoming an empty array.
                    eventBuilder.b = encodedData == null ? null : Base64.decode(encodedData, 0);
                    result.add(eventBuilder.a());
                }
                // An empty cursor yields an empty list, not null.
                return result; // 返回结果列表
            }
            default: {
                Cursor cursor = (Cursor) input;
                // Advances one row and returns its first column as a Long, or null when no row
                // remains, so callers must handle null.
                pa.b_2 ignored = p_2.v;

                // 获取游标中的下一个长整型值
                return cursor.moveToNext()
                        ? Long.valueOf(cursor.getLong(0))
                        : null;
            }
        }
    }

    /**
     * 实现 MediaCodecUtil.e_2 接口方法，处理解码器信息
     *
     * @param input 解码器信息
     * @return 处理后的结果
     */
    @Override
    public int d(Object input) {
        // 名称以 OMX.google 开头的解码器得分为 1，其余为 0
        com.google.android.exoplayer2.mediacodec.d_2 decoderInfo = (com.google.android.exoplayer2.mediacodec.d_2) input;
        Pattern ignored = MediaCodecUtil.a;
        // This is a case-sensitive prefix test: for example, OMX.google.aac.decoder scores 1 and
        // c2.android.aac.decoder scores 0.
        return decoderInfo.a.startsWith("OMX.google") ? 1 : 0; // 返回处理结果
    }

    /**
     * 实现 f_2.a_2 接口方法，根据 Bundle 创建对象
     *
     * @param bundle 输入的 Bundle
     * @return 创建的对象
     */
    @Override
    public f_2 f(Bundle bundle) {
        int currentKind = this.kind;
        // index starts at 0, serving as key "0" through Integer.toString(index, 36) and as the
        // counter in kind 7's loop.
        int index = 0;
        switch (currentKind) {
            case 10: {
                // Kind 10: the type stored under key "0" picks the reader, with 0 → o_2, 1 → u_2,
                // 2 → a0_2 and 3 → c0_2. A missing key reads -1 and, like any other value, throws
                // IllegalArgumentException naming it.
                int ratingType = bundle.getInt(Integer.toString(index, 36), -1);
                f_2 rating;
                if (ratingType != 0) {
                    if (ratingType == 1) {
                        rating = u_2.s.f(bundle);
                    } else if (ratingType == 2) {
                        rating = a0_2.t.f(bundle);
                    } else if (ratingType == 3) {
                        rating = c0_2.t.f(bundle);
                    } else {
                        throw new IllegalArgumentException(k_2.f("Unknown RatingType: ", ratingType));
                    }
                } else {
                    rating = o_2.t.f(bundle);
                }
                // Whichever reader ran, its result must be a y_2 or this cast throws
                // ClassCastException.
                return (y_2) rating;
            }
            case 9: {
                boolean hasExpectedType = true;
                // Kind 9: passes zc.a_2.c whether key "0" holds exactly 1, then reads the float
                // under key "1".
                if (bundle.getInt(Integer.toString(index, 36), -1) != 1) {
                    hasExpectedType = false;
                }
                zc.a_2.c(hasExpectedType);
                float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1.0f, which is also the default for a missing key, selects the no-argument
                // constructor; a stored 0.5f builds u_2(0.5f).
                if (value == -1.0f) {
                    return new u_2();
                }
                return new u_2(value);
            }
            case 8: {
                String key = com.google.android.exoplayer2.q_2.e_2.a(0);
                // Kind 8: reads three longs and two floats under q_2.e_2.a(0) to a(4) and passes
                // them to the constructor in that order, with missing keys taking the given
                // defaults.
                return new com.google.android.exoplayer2.q_2.e_2(bundle.getLong(key, -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.q_2.e_2.a(1), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.q_2.e_2.a(2), -9223372036854775807L), bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.a(3), -3.4028235E38f), bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.a(4), -3.4028235E38f));

            }
            case 7: {
                // Kind 7: fills the builder field by field, with each missing key falling back to
                // the matching field of m_2.W.
                com.google.android.exoplayer2.m_2.a_2 builder = new com.google.android.exoplayer2.m_2.a_2();
                if (bundle != null) {
                    // The class loader is set before parcelables such as Metadata and DrmInitData
                    // are read, so Android can instantiate their classes when unparceling.
                    bundle.setClassLoader(zc.b_2.class.getClassLoader());
                    int ignored = f0_2.a;
                }
                com.google.android.exoplayer2.m_2 defaults = com.google.android.exoplayer2.m_2.W;

                String key = com.google.android.exoplayer2.m_2.d(0);
                builder.a = bundle.getString(key, defaults.q);
                builder.b = bundle.getString(com.google.android.exoplayer2.m_2.d(1), defaults.r);
                builder.c = bundle.getString(com.google.android.exoplayer2.m_2.d(2), defaults.s);
                builder.d = bundle.getInt(com.google.android.exoplayer2.m_2.d(3), defaults.t);
                builder.e = bundle.getInt(com.google.android.exoplayer2.m_2.d(4), defaults.u);
                builder.f = bundle.getInt(com.google.android.exoplayer2.m_2.d(5), defaults.v);
                builder.g = bundle.getInt(com.google.android.exoplayer2.m_2.d(6), defaults.w);
                builder.h = bundle.getString(com.google.android.exoplayer2.m_2.d(7), defaults.y);
                Metadata metadata = (Metadata) bundle.getParcelable(com.google.android.exoplayer2.m_2.d(8));
                // A missing Metadata parcel keeps the default's metadata instead of leaving null.
                builder.i = metadata == null ? defaults.z : metadata;
                builder.j = bundle.getString(com.google.android.exoplayer2.m_2.d(9), defaults.A);
                builder.k = bundle.getString(com.google.android.exoplayer2.m_2.d(10), defaults.B);
                builder.l = bundle.getInt(com.google.android.exoplayer2.m_2.d(11), defaults.C);
                ArrayList arrayList = new ArrayList();
                // Collects byte arrays under m_2.e(0), e(1) and so on until the first missing
                // index. For example, with 0 and 1 present and 2 absent, the list has two entries
                // and later indexes are never read.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.m_2.e(index));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    index++;
                }
                builder.m = arrayList;
                // DrmInitData and the byte array under d(20) have no default and stay null when
                // absent.
                builder.n = (DrmInitData) bundle.getParcelable(com.google.android.exoplayer2.m_2.d(13));
                builder.o = bundle.getLong(com.google.android.exoplayer2.m_2.d(14), defaults.F);
                builder.p = bundle.getInt(com.google.android.exoplayer2.m_2.d(15), defaults.G);
                builder.q = bundle.getInt(com.google.android.exoplayer2.m_2.d(16), defaults.H);
                builder.r = bundle.getFloat(com.google.android.exoplayer2.m_2.d(17), defaults.I);
                builder.s = bundle.getInt(com.google.android.exoplayer2.m_2.d(18), defaults.J);
                builder.t = bundle.getFloat(com.google.android.exoplayer2.m_2.d(19), defaults.K);
                builder.u = bundle.getByteArray(com.google.android.exoplayer2.m_2.d(20));
                builder.v = bundle.getInt(com.google.android.exoplayer2.m_2.d(21), defaults.M);

                // The nested bundle under d(22) is rebuilt through ad.b_2.v and assigned only when
                // present; otherwise w keeps the builder's own value.
                Bundle nestedBundle = bundle.getBundle(com.google.android.exoplayer2.m_2.d(22));
                if (nestedBundle != null) {
                    builder.w = (ad.b_2) ad.b_2.v.f(nestedBundle);
                }
                builder.x = bundle.getInt(com.google.android.exoplayer2.m_2.d(23), defaults.O);
                builder.y = bundle.getInt(com.google.android.exoplayer2.m_2.d(24), defaults.P);
                builder.z = bundle.getInt(com.google.android.exoplayer2.m_2.d(25), defaults.Q);
                builder.A = bundle.getInt(com.google.android.exoplayer2.m_2.d(26), defaults.R);
                builder.B = bundle.getInt(com.google.android.exoplayer2.m_2.d(27), defaults.S);
                builder.C = bundle.getInt(com.google.android.exoplayer2.m_2.d(28), defaults.T);
                builder.D = bundle.getInt(com.google.android.exoplayer2.m_2.d(29), defaults.U);
                return new com.google.android.exoplayer2.m_2(builder);
            }
            case 13: {
                // Kind 13: the long under b(0) defaults to 0 and the int under b(1) defaults to
                // -1.
                long position = bundle.getLong(ec.a_2.a_3.b(0));
                int count = bundle.getInt(ec.a_2.a_3.b(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(ec.a_2.a_3.b(2));

                // 从 Bundle 中获取并处理 int 数组
                int[] intArray = bundle.getIntArray(ec.a_2.a_3.b(3));
                // Absent arrays, here and for the URI and long arrays, become empty arrays so no
                // null array reaches the constructor.
                if (intArray == null) {
                    intArray = new int[0];
                }

                // 从 Bundle 中获取并处理 URI 数组
                Uri[] uriArray = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);

                // 从 Bundle 中获取并处理 long 数组
                long[] longArray = bundle.getLongArray(ec.a_2.a_3.b(4));
                if (longArray == null) {
                    longArray = new long[0];
                }

                // These default to 0 and false when absent.
                long lastIndex = bundle.getLong(ec.a_2.a_3.b(5));
                boolean hasUnapplied = bundle.getBoolean(ec.a_2.a_3.b(6));

                // 返回处理结果
                return new ec.a_2.a_3(position, count, intArray, uriArray, longArray, lastIndex, hasUnapplied);
            }
            default: {
                // Default kind: the nested bundle under key "0" is required, since getClass on a
                // null bundle throws NullPointerException before any parsing.
                Bundle groupBundle = bundle.getBundle(Integer.toString(index, 36));
                groupBundle.getClass();
                dc.q_2 group = (dc.q_2) dc.q_2.v.f(groupBundle);
                // The int array under key "1" is required in the same way; it goes through Ints.L
                // and, together with the group, builds the returned wc.k_2.
                int[] tracks = bundle.getIntArray(Integer.toString(1, 36));
                tracks.getClass();
                return new wc.k_2(group, Ints.L(tracks));
            }
        }
    }

    /**
     * 实现 hg.a_2.a_3 接口方法，解析 JSON 对象中的 name、importance 与 frames 字段
     *
     * @param reader JSON 读取器
     * @return 构建的结果
     */
    @Override
    public Object b(JsonReader reader) throws IOException {
        sg.d_2 ignored = hg.a_2.a;
        q_2.a_2 builder = new q_2.a_2();
        // Consumes one whole JSON object. Keys may appear in any order, and unknown keys are
        // skipped with skipValue so their nested values are consumed too.
        reader.beginObject();

        while(reader.hasNext()) {
            String token = reader.nextName();
            token.getClass();
            switch (token) {
                case "frames":
                    // frames is parsed by hg.a_2.c with a new h_2(17).
                    builder.c = hg.a_2.c(reader, new h_2(17));
                    break;
                case "importance":
                    builder.b = reader.nextInt();
                    break;
                case "name":
                    // The name value is read as a string and stored in builder.a.
                    token = reader.nextString();
                    if (token == null) {
                        throw new NullPointerException("Null name");
                    } else {
                        builder.a = token;
                        break;
                    }
                default:
                    reader.skipValue();
            }
        }

        // endObject leaves the reader just past this object for the caller. Any field never seen
        // keeps the builder's initial value when a() builds the result.
        reader.endObject();
        return builder.a();
    }
}
