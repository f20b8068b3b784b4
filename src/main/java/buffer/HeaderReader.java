/*
 * Inherits all of BufferReader's state and behaviour without changing it.
 */
package buffer;

public final class HeaderReader extends BufferReader {
}
