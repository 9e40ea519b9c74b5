/*
 * Checks that JmCoordinate.round rounds and pads only the UTM strings to the given number of
 * decimals, while latitude and longitude stay exactly as given.
 */
package com.peltavel.water.client.data.Coordinate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JmCoordinateTest {

    @Test
    public void roundRoundsOnlyTheUtmValuesHalfUp() {
        // To three places, 538000.12351 becomes 538000.124 and " 3950000 " is trimmed and padded
        // to 3950000.000. round(0) leaves no decimal point.
        JmCoordinate point = new JmCoordinate("35.123456789", "51.987654321", "S", "39", "538000.12351", " 3950000 ");
        point.round(3);

        assertEquals("538000.124", point.getUtmX());
        assertEquals("3950000.000", point.getUtmY());
        assertEquals("35.123456789", point.getLatitude());
        assertEquals("51.987654321", point.getLongitude());

        point.round(0);
        assertEquals("538000", point.getUtmX());
    }
}
