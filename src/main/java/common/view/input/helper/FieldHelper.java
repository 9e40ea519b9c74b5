package common.view.input.helper;

import android.widget.EditText;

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

    /**
     * Marks every empty field with the message. Returns true when any field was empty, so the
     * caller stops.
     */
    public static boolean validateFields(String message, EditText... fields) {
        boolean anyEmpty = false;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(message);
                anyEmpty = true;
            }
        }
        return anyEmpty;
    }
}
