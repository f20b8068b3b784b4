/*
 * A shared provider of number formats: a three-digit zero-padded decimal format and a currency
 * format.
 */
package app.platform;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;



public final class NumberFormatProvider implements provider.NumberFormatProvider {
    public static final NumberFormatProvider INSTANCE = new NumberFormatProvider();

    @Override
    public DecimalFormat getDecimalFormat() {
        // The pattern pads to at least three digits: 7 becomes "007", while 1234 stays "1234".
        return new DecimalFormat("000");
    }

    @Override
    public NumberFormat getNumberFormat(final int maximumFractionDigits, final String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        // Uses the default locale's currency layout. Currency.getInstance throws
        // IllegalArgumentException for a code that is not a valid ISO 4217 code.
        final NumberFormat instance = NumberFormat.getCurrencyInstance();
        instance.setMaximumFractionDigits(maximumFractionDigits);
        instance.setCurrency(Currency.getInstance(currencyCode));
        return instance;
    }
}
