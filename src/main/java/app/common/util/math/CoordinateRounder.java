package app.common.util.math;

import common.view.input.helper.FieldHelper;

/**
 * The coordinate models' name for FieldHelper.formatValue, which does the rounding.
 */
public class CoordinateRounder {

    public static String round(String value, int digits) {
        return FieldHelper.formatValue(value, digits);
    }
}
