/*
 * Mutable zoom and gesture settings whose defaults allow zooming from 1 to 3, with both scrolling
 * and zooming on.
 */
package viewconfig

/** Zoom limits and whether the image may be scrolled and zoomed. */
class DetectionImageOptions {
    var maxScale = 3f
    var minScale = 1f
    var scrollable = true
    var zoomable = true
}
