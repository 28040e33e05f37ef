/*
 * Wraps a byte array as a Glide Resource whose size is the array length and whose class is byte[].
 * The same array is returned on every get, and recycling releases nothing.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        // A null array is rejected here, so getSize can read data.length without a null check.
        Preconditions.checkNotNull(bytes);

        this.data = bytes;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
    }
}
