/*
 * Address-adding API result that only subclasses or this package can create.
 */
package app.result.api;

import com.peltavel.water.client.data.profile.AddAddressResponseJm;

public class AddAddressResult extends ApiResponse<AddAddressResponseJm> {

    protected AddAddressResult() {
        // Casting null selects the payload constructor; the status starts at 0.
        super(0, (AddAddressResponseJm) null);
    }
}
