/*
 * Reads and writes values on an Android Parcel and frames written data as keyed entries.
 * beginEntry writes a length slot and the key, and closeEntry later fills in the length once the
 * payload is written. seekKey walks those frames between startPosition and endPosition to find a
 * key, and leaves the parcel at that entry's payload. createChild then opens a nested stream over
 * the same parcel, bounded by the found entry.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelStream extends ParcelBase {

    public final Parcel parcel;

    public final String prefix;

    public final int startPosition;

    /**
     * Only entries whose header starts before this offset are scanned by seekKey.
     */
    public final int endPosition;

    /**
     * Offset of the next unread entry header. It begins at startPosition and grows by each entry's
     * length in seekKey.
     */
    public int position;

    /**
     * Offset of each entry's length slot, by key. A repeated key overwrites the earlier offset.
     */
    public final SparseIntArray positions = new SparseIntArray();

    /**
     * Key of the entry opened last by beginEntry, or -1 while none has been opened.
     */
    public int pendingKey = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition,
                        String prefix,
                        ArrayMap<String, Method> readers,
                        ArrayMap<String, Method> writers,
                        ArrayMap<String, Class> classes) {
        super(readers, writers, classes);

        this.parcel = parcel;

        this.startPosition = startPosition;
        this.endPosition = endPosition;

        this.position = startPosition;

        this.prefix = prefix;
    }

    @Override
    public ParcelStream createChild() {
        // While nothing has been sought, the child runs to this stream's end. After a seekKey hit,
        // position already points past the found entry, so the child starts at that entry's
        // payload and ends with it. The prefix gains two spaces and the maps are shared.
        return new ParcelStream(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, prefix + "  ", readers, writers, classes);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // Reads the length that writeByteArray wrote; -1 stands for a null array.
        final int size = parcel.readInt();
        if (size < 0) {
            return null;
        } else {
            final byte[] bytes = new byte[size];
            // Parcel.readByteArray reads its own length prefix too, matching the one
            // Parcel.writeByteArray writes.
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void beginEntry(int key) {
        // Any entry still open gets its length patched before the new header is written.
        closeEntry();
        this.pendingKey = key;
        // Recorded before the placeholder, so the stored length also covers the length and key
        // slots.
        positions.put(key, parcel.dataPosition());
        // placeholder for the entry length, patched in closeEntry()
        writeInt(0);
        writeInt(key);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    // Writes the length of the entry that is still open at its start position.
    public void closeEntry() {
        // With no entry opened yet pendingKey is -1, and nothing is patched.
        if (pendingKey >= 0) {
            final int startPos = positions.get(pendingKey);
            final int endPos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            // Counts from the length slot to the current end. For example, a header at 40 and a
            // payload ending at 56 give 16: 4 for the length, 4 for the key and 8 of payload.
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }
    }

    // Skips over length-prefixed entries until the requested key is reached.
    @Override
    public boolean seekKey(int key) {
        while (position < endPosition) {
            if (currentKey == key) {
                return true;
            }

            // Stops early once the current key sorts after the wanted one as decimal text. At key
            // 5 with 3 wanted it returns false; as text, 10 sorts before 9.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);

            final int entryLength = parcel.readInt();
            currentKey = parcel.readInt();

            // Moves position by the whole entry to the next header, while the parcel stays just
            // past this entry's key, at its payload.
            position += entryLength;
        }

        // Reached when the region is exhausted. It is true only if the last header read carried
        // the key.
        return currentKey == key;
    }

    /**
     * Key of the last header seekKey read, or -1 before any. It lets a later seekKey match without
     * rereading.
     */
    public int currentKey = -1;
}
