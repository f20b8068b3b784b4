package app.density;

/**
 * Helpers for two ints packed into one long.
 */
public final class PackedSize {

    public static final int ZERO_INT;

    public static final long ZERO;

    static {
        ZERO_INT = 0;
        ZERO = ((long) 0 << 32) | (0 & 4294967295L);
    }

    // Lower 32 bits of a packed pair of ints.
    public static final int lowerInt(long packed) {
        // The mask keeps bits 0-31, so a packed value of 0x0000000500000007 gives 7.
        return (int) (packed & 4294967295L);
    }
    
}
