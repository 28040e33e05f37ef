/*
 * Checks FieldDescriptor equality, hashing and text form: of(name) equals a descriptor with an
 * empty property map, while a different name or property map breaks equality.
 */
package data.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;
import org.junit.Test;

public class FieldDescriptorTest {
    @Test
    public void equalityCoversNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("id");
        assertEquals(plain, new FieldDescriptor("id", Map.of()));
        assertEquals(plain.hashCode(), new FieldDescriptor("id", Map.of()).hashCode());
        FieldDescriptor tagged = new FieldDescriptor("id", Map.of(Integer.class, 7));
        assertNotEquals(plain, tagged);
        assertNotEquals(FieldDescriptor.of("name"), plain);
        // The hash is the name's hash times 31 plus the map's hash; toString lists only the
        // property values, here [7].
        assertEquals("id".hashCode() * 31 + Map.of(Integer.class, 7).hashCode(), tagged.hashCode());
        assertEquals("FieldDescriptor{name=id, properties=[7]}", tagged.toString());
    }
}
