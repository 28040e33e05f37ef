/*
 * Writes keyed entries into a Parcel through ParcelStream, rewinds it and reads the values back by
 * seeking each key, including a child stream nested inside one entry. Each test rewinds with
 * setDataPosition(0) before reading from the start and recycles the parcel at the end.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {
    @Test
    public void keyedEntriesReadBackBySeekingTheirKeys() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.beginEntry(1);
        out.writeInt(42);
        // Starting a new entry without closeEntry still ends the previous one, as the reads below
        // rely on.
        out.beginEntry(2);
        out.writeString("two");
        out.beginEntry(3);
        // A null array is written and read back as null, ahead of a real array in the same entry.
        out.writeByteArray(null);
        out.writeByteArray(new byte[]{1, 2});
        out.beginEntry(4);
        out.writeBoolean(true);
        out.writeCharSequence("chars");
        Bundle bundle = new Bundle();
        bundle.putInt("n", 5);
        out.writeParcelable(bundle);
        out.closeEntry();
        parcel.setDataPosition(0);

        ParcelStream in = new ParcelStream(parcel);
        // Seeking key 2 skips entry 1 without reading it.
        assertTrue(in.seekKey(2));
        assertEquals("two", in.readString());
        assertTrue(in.seekKey(3));
        assertNull(in.readByteArray());
        assertArrayEquals(new byte[]{1, 2}, in.readByteArray());
        assertTrue(in.seekKey(4));
        assertTrue(in.readBoolean());
        assertEquals("chars", in.readCharSequence().toString());
        assertEquals(5, in.<Bundle>readParcelable().getInt("n"));
        // A key that is not present yields false rather than an exception.
        assertFalse(in.seekKey(9));
        parcel.recycle();
    }

    @Test
    public void childStreamStaysInsideItsEntry() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.beginEntry(1);
        // The child writes its own keyed entries inside entry 1 of the parent.
        ParcelStream childOut = out.createChild();
        childOut.beginEntry(1);
        childOut.writeInt(7);
        childOut.closeEntry();
        out.beginEntry(2);
        out.writeInt(8);
        out.closeEntry();
        parcel.setDataPosition(0);

        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekKey(1));
        ParcelStream child = in.createChild();
        assertTrue(child.seekKey(1));
        assertEquals(7, child.readInt());
        // Key 2 lies outside the child's entry, so the child's seek fails, while the parent still
        // finds it afterwards.
        assertFalse(child.seekKey(2));
        assertTrue(in.seekKey(2));
        assertEquals(8, in.readInt());
        parcel.recycle();
    }
}
