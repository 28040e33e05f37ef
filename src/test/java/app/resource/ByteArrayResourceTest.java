/*
 * Checks that ByteArrayResource returns the very array it wraps as a Glide Resource, reports its
 * length as size and byte[] as its class, still returns it after recycle, and rejects null when
 * built.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.engine.Resource;
import org.junit.Test;

public class ByteArrayResourceTest {
    @Test
    public void servesTheWrappedBytesAsAGlideResource() {
        byte[] bytes = {1, 2, 3};
        Resource<byte[]> resource = new ByteArrayResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(3, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
        resource.recycle();
        assertSame(bytes, resource.get());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
    }
}
