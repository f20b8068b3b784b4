/*
 * Provides several orderings from one Comparator class, chosen by the kind given to the
 * constructor. Each branch casts both arguments to its own element type, so one instance must only
 * compare elements of that type.
 */
package app.camera;

import android.util.Size;

import ranking.RankedEntry;
import reports.ReportFiles;
import scoring.Scores;
import selection.Selection;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

public final class SizeAndNameComparator implements Comparator {
    public final int kind;

    public SizeAndNameComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int c;
        switch (this.kind) {
            case 0:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Areas are computed as long so large dimensions cannot overflow int; for example
                // 1920x1080 (2073600) against 1280x720 (921600) gives 1.
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            case 1:
                RankedEntry entry = (RankedEntry) obj;
                RankedEntry entry2 = (RankedEntry) obj2;
                int compare = Integer.compare(entry.rank, entry2.rank);
                // Entries with equal rank are ordered by key, so ties have a defined order.
                return compare == 0 ? entry.key.compareTo(entry2.key) : compare;
            case 2:
                Selection.Option option = (Selection.Option) obj;
                Selection.Option option2 = (Selection.Option) obj2;
                c = Integer.compare(option.item.order, option2.item.order);
                // Only item.order is compared, so options with equal order compare as equal.
                return c;
            case 3:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Only the first element of each list is compared; an empty list throws
                // IndexOutOfBoundsException.
                return ((Scores.Score) list.get(0)).compareTo((Scores.Score) list2.get(0));
            case 4:
                Scores.Candidate candidate = (Scores.Candidate) obj;
                Scores.Candidate candidate2 = (Scores.Candidate) obj2;
                return Scores.Candidate.compare(candidate, candidate2);
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = ReportFiles.charset;
                String name = file.getName();
                int prefixLength = ReportFiles.prefixLength;
                // Compares only the first prefixLength characters of each name; a name shorter
                // than that throws StringIndexOutOfBoundsException.
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
        }
    }
}
