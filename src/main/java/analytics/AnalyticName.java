/*
 * Declares an annotation with one string element giving a value's analytics name.
 */
package analytics;

/**
 * Marks a value with the name it has in analytics events.
 */
public @interface AnalyticName {
    String value();
}
