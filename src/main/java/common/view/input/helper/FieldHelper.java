package common.view.input.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Helpers for the values typed into input fields.
 */
public class FieldHelper {

    /** Rounds a decimal number given as text to the given number of digits after the point. */
    public static String formatValue(String value, int digits) {
        return new BigDecimal(value.trim()).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
