/*
 * Expects two empty Pairs to be equal and share a hash code whatever their type arguments, to
 * print as Pair{null null}, and not to equal that string.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PairTest {
    @Test
    public void pairsCompareAndPrintByTheirEmptySlots() {
        Pair<String, Integer> pair = new Pair<>();
        assertEquals(pair, new Pair<Long, Long>());
        assertNotEquals(pair, "Pair{null null}");
        assertEquals("Pair{null null}", pair.toString());
        assertEquals(new Pair<>().hashCode(), pair.hashCode());
    }
}
