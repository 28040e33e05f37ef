package app.resource;

import d.d_2;

import app.thread.w_2;

/**
 * Wraps the given array as is. get() returns that same array, not a copy.
 */
public final class ByteArrayResource implements w_2<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        d_2.e(bytes);

        this.data = bytes;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public int b() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public void d() {
    }
}
