/*
 * Checks that ParcelImpl writes each value as an id-tagged field and reads values back by id,
 * giving the caller's default for ids never written.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelImplTest {

    @Test
    public void readsFieldsBackByIdAndGivesDefaultsForAbsentOnes() {
        Parcel parcel = Parcel.obtain();
        ParcelImpl out = new ParcelImpl(parcel);
        out.writeInt(7, 1);
        out.writeString("two", 2);
        out.writeInt(40, 4);
        out.closeField();

        // Each field starts with its size (header included) and its id.
        parcel.setDataPosition(0);
        // 4 bytes of size plus 4 of id plus a 4-byte int value make 12 for the first field.
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelImpl in = new ParcelImpl(parcel);
        assertEquals(7, in.readInt(0, 1));
        assertEquals("two", in.readString(null, 2));
        // Id 3 was skipped on write, so its default -1 comes back and id 4 still reads after it.
        assertEquals(-1, in.readInt(-1, 3));
        assertEquals(40, in.readInt(0, 4));
        assertNull(in.readString(null, 5));
        parcel.recycle();
    }
}
