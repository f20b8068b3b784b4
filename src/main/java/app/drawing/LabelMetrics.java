/*
 * Holds a label with its measured width and height; the constructor takes height before width.
 */
package app.drawing;

public final class LabelMetrics {

  public final String label;
  public final float width;
  public final float height;

  public LabelMetrics(String label, float height, float width) {
    this.label = label;
    this.height = height;
    this.width = width;
  }
}
