/*
 * Three untyped fields take their meaning from the constructor used, and each method casts them to
 * what its own constructor stored. From an ib.l_2 factory, probeStream builds an e_2 from the
 * reader, position and length, settles on one extractor and hands it the output; getPosition2 then
 * reads the newest input's position. From a Koin object, createEagerInstances passes a scoped
 * resolver to each collected SingleInstanceFactory and empties the set. evaluateFrame fills a b_2
 * holder for getResult, and e removes a key from a registry and cancels its future.
 */
package app.media2;

import android.net.Uri;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.l_2;

import app.media2.b_2;

import he.g_2;

import ib.e_2;
import ib.i_2;
import ib.j_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.scope.Scope;

import v8.i0_2;

import yc.h_2;

import zc.f0_2;

public class ExtractorProbe implements l_2, he.c{
    public final Object context;
    public Object extractor;
    public Object input;

    public ExtractorProbe(ib.l_2 extractorsFactory) {
        this.context=extractorsFactory;
    }

    public ExtractorProbe(org.koin.core.a_2 koin) {
        this.context = koin;
        this.extractor = new ConcurrentHashMap();
        this.input = new HashSet();
    }

    public ExtractorProbe(Object registry, String key, Comparable future) {
        this.context = registry;
        this.extractor = key;
        this.input = future;
    }


    public ExtractorProbe(kotlin.reflect.jvm.internal.impl.load.kotlin.a_2 source, vi.d_2 storage) {
        this.extractor = source;
        this.input = storage;
        this.context = new ConcurrentHashMap();
    }
    public ExtractorProbe(org.koin.core.a_2 koin, Scope scope, hl.a_2 parameters) {
        this.context = koin;
        this.extractor = scope;
        this.input = parameters;
    }

    public ExtractorProbe(i0_2 state) {
        this.context = new b_2();
        this.input = state;
    }

    public ExtractorProbe() {
        this.context = new b_2();
        this.input = null;
    }

    public final void createEagerInstances() {
        HashSet hashSet = (HashSet) this.input;
        // An empty set skips the resolver, but the clear below still runs, so a repeat call with
        // no new entries does nothing.
        if (!hashSet.isEmpty()) {
            if (((org.koin.core.a_2) this.context).c_3.d(Level.DEBUG)) {
                ((org.koin.core.a_2) this.context).c_3.a("Creating eager instances ...");
            }
            org.koin.core.a_2 koin = (org.koin.core.a_2) this.context;
            ExtractorProbe scopedInstanceResolver = new ExtractorProbe(koin, koin.a.d, null);
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((SingleInstanceFactory) it.next()).b(scopedInstanceResolver);
            }
        }
        ((HashSet) this.input).clear();
    }

    public final long getPosition2() {
        // input stays null until probeStream has run, so this returns -1 until then; afterwards it
        // follows the most recent input.
        Object obj = this.input;
        return obj != null ? ((i_2) obj).getPosition() : -1L;
    }
    public Object getResult(b_2 frameInfo) {
        return this.input;
    }
    /**
     * The one b_2 in context is overwritten on every call, so getResult sees only the current
     * call's seven values.
     */
    public final Object evaluateFrame(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        ((b_2) this.context).a = startFrame;
        ((b_2) this.context).b = endFrame;
        ((b_2) this.context).c = startValue;
        ((b_2) this.context).d = endValue;
        ((b_2) this.context).e = linearProgress;
        ((b_2) this.context).f = interpolatedProgress;
        ((b_2) this.context).g = overallProgress;
        return getResult((b_2) this.context);
    }

    @Override // he.c
    public final void e(g_2 task) {
        hd.b_2 registry = (hd.b_2) this.context;
        String key = (String) this.extractor;
        Future future = (ScheduledFuture) this.input;
        // The key leaves registry.a while its monitor is held; cancel(false) then lets a run
        // already under way finish uninterrupted.
        synchronized (registry.a) {
            registry.a.remove(key);
        }
        future.cancel(false);
    }

    public final void probeStream(h_2 dataReader, Uri uri, Map map, long position, long length, j_2 output) throws IOException {
            boolean sniffed;
            e_2 extractorInput = new e_2(dataReader, position, length);
            this.input = extractorInput;
            // Once an extractor has been chosen, later calls only swap in the input stored above,
            // skipping both the probe and the final i call.
            if (this.extractor != null) {
                return;
            }
            ib.h_2[] extractors = ((ib.l_2) this.context).b(uri, map);
            // A lone candidate is taken without calling g on it.
            if (extractors.length == 1) {
                this.extractor = extractors[0];
            } else {
                int count = extractors.length;
                int index = 0;
                // Try each extractor in turn until one recognizes the stream.
                while (true) {
                    if (index >= count) {
                        break;
                    }
                    ib.h_2 candidate = extractors[index];
                    try {
                        // A true result selects the candidate and ends the loop. Example: of three
                        // candidates where only the second returns true, the first is reset and
                        // passed over, the second is chosen and the third is never tried.
                        sniffed = candidate.g(extractorInput);
                        if (sniffed) {
                            this.extractor = candidate;
                        }
                    } catch (EOFException e) {
                        sniffed = false;
                    } catch (Throwable th) {
                        zc.a_2.f(this.extractor != null || extractorInput.d == position);
                        extractorInput.f = 0;
                        throw th;
                    }
                    if (sniffed) {
                        extractorInput.f = 0;
                        break;
                    }
                    // Between candidates, zc.a_2.f receives whether a candidate was chosen or the
                    // input's d still equals position, and f is zeroed before the next g call.
                    zc.a_2.f(this.extractor != null || extractorInput.d == position);
                    extractorInput.f = 0;
                    index++;
                }
                // Example: candidates A and B that both decline give "None of the available
                // extractors (A, B) could read the stream."; an empty list lands here at once with
                // empty parentheses.
                if (this.extractor == null) {
                    StringBuilder message = new StringBuilder("None of the available extractors (");
                    int ignored = f0_2.a;
                    StringBuilder names = new StringBuilder();
                    for (int i = 0; i < extractors.length; i++) {
                        names.append(extractors[i].getClass().getSimpleName());
                        if (i < extractors.length - 1) {
                            names.append(", ");
                        }
                    }
                    message.append(names.toString());
                    message.append(") could read the stream.");
                    String text = message.toString();
                    // A null uri throws NullPointerException here instead of the format exception.
                    Objects.requireNonNull(uri);
                    throw new UnrecognizedInputFormatException(text);
                }
            }
            ((ib.h_2) this.extractor).i(output);
        }


}
