/*
 * Decides whether text should be treated as right-to-left. The fixed LTR and RTL heuristics have
 * no algorithm and just return their default. The two first-strong heuristics scan the text for
 * its first character with a strong direction and fall back to their default when none is found.
 * isRtl validates its arguments, runs the algorithm and turns its 0, 1 or 2 result into a boolean.
 */
package text;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic FIRSTSTRONG_RTL = new FixedDirectionHeuristic(FirstStrong.INSTANCE, true);
    public static final FixedDirectionHeuristic FIRSTSTRONG_LTR = new FixedDirectionHeuristic(FirstStrong.INSTANCE, false);
    public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);

    public interface DirectionAlgorithm {
        int detect(CharSequence text, int length);
    }

    public static final class FirstStrong implements DirectionAlgorithm {
        public static final FirstStrong INSTANCE = new FirstStrong();

        @Override
        public final int detect(CharSequence text, int length) {
            // 2 means no strong character has been seen yet; the loop stops at the first character
            // that gives 0 or 1, so "12 ab" yields 1 at the 'a'.
            int result = 2;
            for (int i = 0; i < length && result == 2; i++) {
                result = isRtlText(Character.getDirectionality(text.charAt(i)));
            }
            return result;
        }

        // Returns 0 for right-to-left, 1 for left-to-right, 2 when the direction is unknown
        private static int isRtlText(int directionality) {
            // 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT; 1 and 2 are the right-to-left and
            // Arabic right-to-left classes.
            if (directionality == 0) {
                return 1;
            }
            if (directionality == 1 || directionality == 2) {
                return 0;
            }
            // These are Character directionality constants: 14 and 15 are left-to-right embedding
            // and override, and 16 and 17 are right-to-left embedding and override.
            switch (directionality) {
                case 14:
                case 15:
                    return 1;
                case 16:
                case 17:
                    return 0;
                default:
                    return 2;
            }
        }
    }

    public static final class FixedDirectionHeuristic extends BaseDirectionHeuristic {
        /**
         * Used only when there is no algorithm or the algorithm finds no strong character.
         */
        public final boolean mAlwaysRtl;

        public FixedDirectionHeuristic(FirstStrong algorithm, boolean defaultIsRtl) {
            super(algorithm);
            this.mAlwaysRtl = defaultIsRtl;
        }

        @Override
        public final boolean defaultIsRtl() {
            return this.mAlwaysRtl;
        }
    }

    public static abstract class BaseDirectionHeuristic implements TextDirectionHeuristic {
        public final DirectionAlgorithm mAlgorithm;

        public abstract boolean defaultIsRtl();

        public BaseDirectionHeuristic(FirstStrong algorithm) {
            this.mAlgorithm = algorithm;
        }

        public final boolean isRtl(CharSequence text, int count) {
            // count must lie between 0 and the text length; detection always starts at index 0.
            if (text == null || count < 0 || text.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            DirectionAlgorithm directionAlgorithm = this.mAlgorithm;
            if (directionAlgorithm == null) {
                return defaultIsRtl();
            }
            int detect = directionAlgorithm.detect(text, count);
            // Any result other than 0 or 1 means no strong character was found, so for "123"
            // FIRSTSTRONG_RTL returns true and FIRSTSTRONG_LTR returns false.
            if (detect != 0 && detect != 1) {
                return defaultIsRtl();
            }
            return detect == 0;
        }
    }
}
