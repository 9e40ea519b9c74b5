/*
 * Round-trips each listed Parcelable model through a Parcel and compares the Gson JSON of the
 * written object and the copy. filled builds an instance through Gson and sets each instance
 * field, walking up the superclasses. Each field's value comes from value, which bumps a shared
 * counter so no two fields get the same number or string. A read that skips, swaps or drops a
 * field then shows up either as unread bytes or as differing JSON.
 */
package com.peltavel.water.client.data;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.peltavel.water.client.data.Category.SpecialCategory;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.JmDocumentList;
import com.peltavel.water.client.data.document.JmRegisterDocResponse;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.document.file.JmFileHeader;
import com.peltavel.water.client.data.invite.InvitedUserJM;
import com.peltavel.water.client.data.product.BrandJM;
import com.peltavel.water.client.data.product.ProductJM;
import com.peltavel.water.client.data.product.ReviewJM;
import com.peltavel.water.client.data.product.ReviewListJM;
import com.peltavel.water.client.data.profile.AddAddressResponseJm;
import com.peltavel.water.client.data.profile.AddressJM;
import com.peltavel.water.client.data.profile.UserAccountJM;
import com.peltavel.water.client.data.requestPackage.RequestPackageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static final Gson GSON = new Gson();
    /**
     * The counter is shared by all models in the test. JUnit makes a new test instance per test,
     * so it starts at zero.
     */
    private int seed;

    /** Every field gets its own value, so a read that is out of step with its write shows up. */
    @Test
    public void everyParcelableModelComesBackWithAllItsFields() throws Exception {
        Class<?>[] models = {JmDocument.class, JmDocumentList.class, JmFile.class, JmFileHeader.class,
                JmCoordinate.class, JmRegisterDocResponse.class, UserAccountJM.class, AddressJM.class,
                AddAddressResponseJm.class, RequestPackageBody.class, ProductJM.class, BrandJM.class,
                ReviewJM.class, ReviewListJM.class, InvitedUserJM.class, SpecialCategory.class};
        for (Class<?> model : models) {
            Parcelable original = (Parcelable) filled(model);
            Parcel parcel = Parcel.obtain();
            // writeParcelable stores the class name ahead of the fields, so readParcelable needs a
            // class loader that can find the model.
            parcel.writeParcelable(original, 0);
            parcel.setDataPosition(0);
            Parcelable copy = parcel.readParcelable(model.getClassLoader());
            // Leftover bytes mean writeToParcel wrote something that reading back never consumed.
            assertEquals(model.getSimpleName() + " left bytes unread", 0, parcel.dataAvail());
            parcel.recycle();
            // Comparing Gson output checks every serialized field at once, nested lists included.
            assertEquals(model.getSimpleName(), GSON.toJson(original), GSON.toJson(copy));
        }
    }

    private Object filled(Class<?> type) throws Exception {
        // Gson builds the instance from an empty JSON object, so no model constructor arguments
        // are needed.
        Object instance = GSON.fromJson("{}", type);
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // A file's base64 payload is never parceled (JmFile.writeToParcel).
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.getName().equals("mBase64EncodedFile"))
                    continue;
                f.setAccessible(true);
                f.set(instance, value(f.getGenericType()));
            }
        return instance;
    }

    /**
     * For example, the fifth call gives "v5", 5, 5000L, 5.5f or 5.25, depending on the type.
     * Booleans are always true, so they differ from the false default.
     */
    private Object value(Type t) throws Exception {
        seed++;
        if (t == String.class) return "v" + seed;
        if (t == int.class) return seed;
        if (t == long.class) return seed * 1000L;
        if (t == float.class) return seed + 0.5f;
        if (t == double.class) return seed + 0.25;
        if (t == boolean.class) return true;
        // A generic field such as a list gets a one-element ArrayList, whose element is filled
        // recursively from the first type argument.
        if (t instanceof ParameterizedType)
            return new ArrayList<>(Collections.singletonList(filled((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0])));
        // Any other type is treated as a nested model and filled the same way.
        return filled((Class<?>) t);
    }
}
