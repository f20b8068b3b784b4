/*
 * Tests a String and answers with a boxed Boolean, so the answer may be null.
 */
package app.main.callbacks;

public interface StringPredicate {
    Boolean test(String value);
}
