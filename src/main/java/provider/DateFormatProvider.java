/*
 * Contract supplying a SimpleDateFormat for formatting or parsing dates.
 */
package provider;

import java.text.SimpleDateFormat;

public interface DateFormatProvider {
	SimpleDateFormat getDateFormat();
}
