/*
 * Product response type built from a product, two integers and a name.
 */
package app.result.product;

import com.peltavel.water.client.data.product.ProductJM;

import app.result.BaseResponse;

public class ProductResponse extends BaseResponse {

    public ProductResponse(ProductJM productJM, int i, int idOfPrice, String name1) {
    }
}
