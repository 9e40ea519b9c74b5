package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Reads and writes fields as a header of two ints, total size then field id, followed by the
 * value. The size counts the header itself.
 */
public class ParcelImpl extends VersionedParcel {

    public final int startOffset;
    public final int endOffset;
    public int readPosition;
    public final Parcel parcel;
    public final SparseIntArray offsets = new SparseIntArray();
    public int openTag = -1;
    public int fieldTag = -1;
    public final String indent;

    public ParcelImpl(final Parcel parcel) {
        // Covers the parcel from its current position to its data size, with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new b.e.a_2<String, Method>(),
                new b.e.a_2<String, Method>(), new b.e.a_2<String, Class>());
    }

    @Override
    public VersionedParcel b() {
        final Parcel parcel = this.parcel;
        // The child starts at the current data position and shares this object's caches. Before
        // any field is read its end is this object's end; after that it is the end of the current
        // field.
        final ParcelImpl parcelImpl = new ParcelImpl(parcel, parcel.dataPosition(), (this.readPosition == this.startOffset) ? this.endOffset : this.readPosition, this.indent + "  ", this.a, this.b, this.c);
        return parcelImpl;
    }

    // Walks the field headers (size, id) until the requested field id is reached or passed
    @Override
    public boolean a(final int n) {
        while (this.readPosition < this.endOffset) {
            final int fieldTag = this.fieldTag;
            if (fieldTag == n) {
                return true;
            }
            if (String.valueOf(fieldTag).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            // Jumps to the next unread header before reading its size and id.
            this.parcel.setDataPosition(this.readPosition);
            final int int1 = this.parcel.readInt();
            this.fieldTag = this.parcel.readInt();
            // The size includes the 8-byte header, so adding it lands readPosition on the next
            // header.
            this.readPosition += int1;
        }
        // After endOffset is reached, this is true only if the last header read carries the
        // requested id.
        return this.fieldTag == n;
    }

    // Writes the final size into the header of the field opened last
    @Override
    public void a() {
        final int openTag = this.openTag;
        if (openTag >= 0) {
            // Example: header at 100 and position now 140, so 40 goes into the size slot and the
            // position goes back to 140.
            final int value = this.offsets.get(openTag);
            final int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(value);
            this.parcel.writeInt(dataPosition - value);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    // Closes the previous field and starts a new one with a placeholder size
    @Override
    public void b(final int openTag) {
        this.a();
        this.openTag = openTag;
        this.offsets.put(openTag, this.parcel.dataPosition());
        // This placeholder size is patched by a() when the next field opens.
        this.parcel.writeInt(0);
        this.parcel.writeInt(openTag);
    }

    @Override
    public String c() {
        return this.parcel.readString();
    }

    public ParcelImpl(final Parcel parcel, final int startOffset, final int endOffset, final String indent, final b.e.a_2<String, Method> readCache, final b.e.a_2<String, Method> writeCache, final b.e.a_2<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.openTag = -1;
        this.fieldTag = -1;
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.readPosition = this.startOffset;
        this.indent = indent;
    }
}
