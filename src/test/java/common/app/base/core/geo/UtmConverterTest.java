/*
 * Checks UtmConverter.convert, which takes a UTM easting, northing, band letter and zone as
 * strings and returns latitude and longitude. One test compares points in both hemispheres and
 * either side of a zone edge with reference values; the other expects IllegalArgumentException for
 * unparsable or out-of-range input.
 */
package common.app.base.core.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UtmConverterTest {

    private static UtmConverter.LatLng convert(String zone, String letter, String x, String y) {
        // UtmInput takes x, y, letter, zone, the reverse of this helper's order.
        return new UtmConverter().convert(new UtmConverter.UtmInput(x, y, letter, zone));
    }

    /** Reference values from the Krueger series (Karney 2011, order n^6), good to well under a millimetre. */
    @Test
    public void convertsNorthernSouthernAndZoneEdgePoints() {
        // Each row holds latitude then longitude and matches the conversion with the same index.
        // An easting of 500000 lies on the zone's central meridian, zone × 6 − 183: 51° for zone
        // 39 and −177° for zone 1. Rows 6 and 7 lie either side of the 54°E line between zones 39
        // and 40. The lowercase "m" and the padded " 1 " show that the letter is case-insensitive
        // and the zone is trimmed.
        double[][] expected = {{35.964401, 51.0}, {-33.9249, 18.4241}, {0.0, -177.0}, {64.1466, -21.9426},
                {-0.5, 36.8}, {48.1, 53.999}, {48.1, 54.0}, {10.0, -179.9}};
        UtmConverter.LatLng[] actual = {
                convert("39", "S", "500000", "3980000"),
                convert("34", "H", "261881.60", "6243182.35"),
                convert("1", "N", "500000", "0"),
                convert("27", "W", "454138.38", "7113689.87"),
                convert("37", "m", "255143.77", "9944693.92"),
                convert("39", "U", "723268.32", "5331765.96"),
                convert("40", "U", "276657.24", "5331768.86"),
                convert(" 1 ", "P", "182044.57", "1106810.66"),
        };
        for (int i = 0; i < expected.length; i++) {
            // A tolerance of 1e-4 degrees is about 11 m of latitude.
            assertEquals("latitude " + i, expected[i][0], actual[i].latitude, 1e-4);
            assertEquals("longitude " + i, expected[i][1], actual[i].longitude, 1e-4);
        }
    }

    @Test
    public void refusesBadInput() {
        String[][] bad = {{"39", "S", "abc", "3980000"}, {"0", "S", "500000", "3980000"},
                {"61", "S", "500000", "3980000"}, {"39", "I", "500000", "3980000"}, {"39", "", "500000", "3980000"}};
        for (String[] input : bad) {
            try {
                convert(input[0], input[1], input[2], input[3]);
                fail("accepted " + String.join(" ", input));
            } catch (IllegalArgumentException expected) {
                // NumberFormatException is one too
            }
        }
    }
}
