/*
 * Contract supplying a DecimalFormat, or a NumberFormat selected by digit count and pattern.
 */
package provider;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public interface NumberFormatProvider {
	DecimalFormat getDecimalFormat();

	NumberFormat getNumberFormat(int digits, String pattern);
}
