/*
 * Base of a keyed entry stream. Subclasses supply the typed reads and writes, beginEntry to start
 * an entry under a key, and seekKey to move to one. The three maps cache reflection lookups by
 * name and are taken from the constructor, so a child built by createChild can be handed the same
 * maps.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A stream of keyed entries: the typed readers and writers, entry start and seek, and the
 * reflection caches that a stream shares with its children.
 */
public abstract class ParcelBase {
    /**
     * Cached reader methods, keyed by name.
     */
    public final ArrayMap<String, Method> readers;
    /**
     * Cached writer methods, keyed by name.
     */
    public final ArrayMap<String, Method> writers;
    /**
     * Cached classes, keyed by name.
     */
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> readers, ArrayMap<String, Method> writers,
                      ArrayMap<String, Class> classes) {
        this.readers = readers;
        this.writers = writers;
        this.classes = classes;
    }

    /**
     * Returns a new stream for nested data, meant to share this stream's caches.
     */
    public abstract ParcelBase createChild();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    /**
     * Starts a new entry under key, before the value is written.
     */
    public abstract void beginEntry(int key);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String value);

    /**
     * Moves to the entry under key; the boolean reports the outcome.
     */
    public abstract boolean seekKey(int key);
}
