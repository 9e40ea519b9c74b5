/*
 * Checks ProductJM after Gson has filled it from the JSON keys Price, DiscountedPrice, Quantity
 * and InventoryCount: how the quantity steps, how the total price is computed, and when the
 * product has a discount or is available.
 */
package com.peltavel.water.client.data.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ProductJMTest {

    @Test
    public void quantityNeverGoesBelowZeroAndMultipliesTheDiscountedPrice() {
        ProductJM product = new Gson().fromJson("{\"Price\":30000,\"DiscountedPrice\":25000,\"Quantity\":1}", ProductJM.class);

        assertEquals(2, product.increaseQuantity());
        assertEquals(3, product.increaseQuantity());
        // The total is 3 × 25000 = 75000, so it uses the discounted price, not the 30000 one.
        assertEquals(75000, product.getTotalPrice());
        assertEquals(2, product.decreaseQuantity());
        product.clear();
        // After clear() the quantity is 0, and decreasing it stays at 0 instead of giving -1.
        assertEquals(0, product.decreaseQuantity());
        assertEquals(0, product.getTotalPrice());
    }

    @Test
    public void discountNeedsAHigherOldPriceAndStockMeansAvailable() {
        ProductJM product = new Gson().fromJson("{\"Price\":30000,\"DiscountedPrice\":25000,\"InventoryCount\":0}", ProductJM.class);
        // A Price of 30000 above a DiscountedPrice of 25000 counts as a discount.
        assertTrue(product.hasDiscount());
        assertFalse(product.isAvailable());

        product.setPrice(30000);
        assertFalse(product.hasDiscount());
        // Setting the field directly to a stock of 4 makes the product available, where
        // InventoryCount 0 did not.
        product.mStoreQuantity = 4;
        assertTrue(product.isAvailable());
    }
}
