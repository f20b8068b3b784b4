package app.drawing;

/**
 * Holds two strings, neither checked for null.
 */
public final class StringPair {
    public final String first;
    public final String second;

    // The middle argument is accepted but not stored.
    public StringPair(String first, String middle, String second) {
      this.first = first;
      this.second = second;
    }
}
