/*
 * Mutable holder of one name string, with an empty nested Marker class.
 */
package app.billing;

public final class ParamHolder {
    public String name;

    public static final class Marker {
    }
}
