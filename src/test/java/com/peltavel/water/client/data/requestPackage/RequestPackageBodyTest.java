/*
 * Checks how RequestPackageBody formats delivery data: the date is joined with slashes without
 * padding, the time is padded to two digits, and toJson writes both under the keys DeliveryDay and
 * DeliveryTime.
 */
package com.peltavel.water.client.data.requestPackage;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class RequestPackageBodyTest {

    @Test
    public void dateIsUnpaddedAndTimeIsZeroPadded() {
        RequestPackageBody body = new RequestPackageBody();
        body.setDeliveryDate(1403, 3, 5);
        body.setDeliveryTime(9, 5);
        assertEquals("1403/3/5", body.getDeliveryDate());
        assertEquals("09:05", body.getDeliveryTime());

        body.setDeliveryTime(14, 30);
        // Parsing the JSON back keeps the test independent of key order and spacing.
        JsonObject o = JsonParser.parseString(body.toJson()).getAsJsonObject();
        assertEquals("1403/3/5", o.get("DeliveryDay").getAsString());
        assertEquals("14:30", o.get("DeliveryTime").getAsString());
    }
}
