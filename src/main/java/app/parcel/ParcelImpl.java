/*
 * Implements the versioned-parcel read and write primitives over an Android Parcel, framing each
 * field with an int size followed by an int id. On write, setOutputField reserves a header with
 * size 0, the typed write methods append values, and closeField later patches the size in place
 * using the header position kept in offsets. On read, readField hops from header to header by
 * adding each stored size to readPosition until it meets the wanted id, and then the typed read
 * methods consume that field's values. createSubParcel nests a reader or writer for an inner
 * object over the same Parcel and caches.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelImpl extends VersionedParcel {

    /**
     * Absolute Parcel position where this region starts; readPosition begins here, and
     * createSubParcel compares against it to tell whether any header has been read yet.
     */
    public final int startOffset;
    /**
     * An absolute position, not a length; readField stops hopping when readPosition reaches it.
     */
    public final int endOffset;
    /**
     * Position of the next field header to read; each hop in readField adds that field's stored
     * size.
     */
    public int readPosition;
    public final Parcel parcel;
    /**
     * Maps a field id to the Parcel position of its header, so closeField can go back and patch
     * the size int.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Id of the field being written, or -1 when none is open, in which case closeField writes
     * nothing.
     */
    public int openTag = -1;
    /**
     * Id from the most recently read header; -1 until readField reads one.
     */
    public int fieldTag = -1;
    public final String indent;

    /**
     * Covers the Parcel from its current position up to its data size, with fresh method and class
     * caches and an empty indent.
     */
    public ParcelImpl(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public VersionedParcel createSubParcel() {
        final Parcel parcel = this.parcel;
        // The end is this object's end while no header has been read, otherwise readPosition, the
        // end of the field readField just located; a field header at 40 with size 60 gives
        // readPosition 100, so the child stops at 100.
        final ParcelImpl parcelImpl = new ParcelImpl(parcel, parcel.dataPosition(), (this.readPosition == this.startOffset) ? this.endOffset : this.readPosition, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
        return parcelImpl;
    }

    // Walks the field headers (size, id) until the requested field id is reached or passed
    @Override
    public boolean readField(final int n) {
        // The current tag is checked before the next header is read, so on a match the Parcel is
        // left just after that field's header, ready for the value reads.
        while (this.readPosition < this.endOffset) {
            final int fieldTag = this.fieldTag;
            if (fieldTag == n) {
                return true;
            }
            // Ids are compared as decimal text: current 7 and wanted 3 gives "7" > "3" and returns
            // false; the initial -1 sorts first because '-' precedes the digits.
            if (String.valueOf(fieldTag).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPosition);
            // First int is the field size including this 8-byte header, the second the id; adding
            // the size puts readPosition on the next header, so 40 plus 60 gives 100.
            final int int1 = this.parcel.readInt();
            this.fieldTag = this.parcel.readInt();
            this.readPosition += int1;
        }
        // Reached when the region is exhausted; true only if the last header read carries the
        // wanted id.
        return this.fieldTag == n;
    }

    // Writes the final size into the header of the field opened last
    @Override
    public void closeField() {
        final int openTag = this.openTag;
        if (openTag >= 0) {
            // The stored size runs from the header to the current end, so it includes both header
            // ints: header at 100 and data ending at 120 stores 20.
            final int value = this.offsets.get(openTag);
            final int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(value);
            this.parcel.writeInt(dataPosition - value);
            // Restores the write position so later writes append after the field rather than over
            // the patched header.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    // Closes the previous field and starts a new one with a placeholder size
    @Override
    public void setOutputField(final int openTag) {
        // Must run before openTag is replaced, or the previous field keeps its 0 size and
        // readField cannot hop past it.
        this.closeField();
        this.openTag = openTag;
        this.offsets.put(openTag, this.parcel.dataPosition());
        // Placeholder size, overwritten by closeField once the field's data is written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(openTag);
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    public ParcelImpl(final Parcel parcel, final int startOffset, final int endOffset, final String indent, final ArrayMap<String, Method> readCache, final ArrayMap<String, Method> writeCache, final ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.openTag = -1;
        this.fieldTag = -1;
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.readPosition = this.startOffset;
        this.indent = indent;
    }

    @Override
    protected void writeByteArray(final byte[] b) {
        if (b != null) {
            // The outer int is both the null marker (-1) and the length readByteArray uses to size
            // its buffer.
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeByteArray(final byte[] b, final int offset, final int len) {
        if (b != null) {
            // The prefix is len, not b.length, so the reader allocates exactly the slice that was
            // written.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(b, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeCharSequence(final CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    protected void writeInt(final int val) {
        this.parcel.writeInt(val);
    }

    @Override
    protected void writeLong(final long val) {
        this.parcel.writeLong(val);
    }

    @Override
    protected void writeFloat(final float val) {
        this.parcel.writeFloat(val);
    }

    @Override
    protected void writeDouble(final double val) {
        this.parcel.writeDouble(val);
    }

    @Override
    protected void writeString(final String val) {
        this.parcel.writeString(val);
    }

    @Override
    protected void writeStrongBinder(final IBinder val) {
        this.parcel.writeStrongBinder(val);
    }

    @Override
    protected void writeParcelable(final Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    protected void writeBoolean(final boolean val) {
        // Stored as an int; readBoolean treats any non-zero value as true.
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    protected void writeStrongInterface(final IInterface val) {
        this.parcel.writeStrongInterface(val);
    }

    @Override
    protected void writeBundle(final Bundle val) {
        this.parcel.writeBundle(val);
    }

    @Override
    protected int readInt() {
        return this.parcel.readInt();
    }

    @Override
    protected long readLong() {
        return this.parcel.readLong();
    }

    @Override
    protected float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    protected double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    protected IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    protected byte[] readByteArray() {
        final int len = this.parcel.readInt();
        // A negative prefix is the null marker written by writeByteArray.
        if (len < 0) {
            return null;
        }
        final byte[] bytes = new byte[len];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T readParcelable() {
        // Uses this class's loader to create the stored Parcelable type; readBundle does the same.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    protected Bundle readBundle() {
        return this.parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    protected boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }
}
