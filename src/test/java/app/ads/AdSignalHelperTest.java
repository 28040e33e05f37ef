/*
 * Tests AdSignalHelper under Robolectric: signal logging checked through ShadowLog, the collector
 * factory, main-thread detection on and off its pool, the array conversions and remapCode. The
 * lying helper builds collections whose reported size disagrees with what their iterator yields,
 * showing that the conversions follow the iterator rather than size(). remapCode is checked at
 * both ends of its mapped range and just outside it.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ads.collector.SignalCollector;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSignalHelperTest {
    /** A collection that reports one size and yields another number of elements. */
    static Collection<Object> lying(int reported, Object... elements) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                // List.of rejects null elements, so a lying collection cannot carry nulls.
                return List.of(elements).iterator();
            }

            @Override
            public int size() {
                return reported;
            }
        };
    }

    @Test
    public void logsTheSignalsPrettyPrintedAndHandsThemOn() throws Exception {
        JSONObject signals = new JSONObject().put("slot", 1);
        // The argument is returned as the same instance, and two lines are logged under tag Ads: a
        // header, then the JSON indented by two spaces.
        assertSame(signals, AdSignalHelper.instance.logAdSignals(signals));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals("Ad request signals:", logs.get(0).msg);
        assertEquals("{\n  \"slot\": 1\n}", logs.get(1).msg);
        // Only a JSONObject is accepted; a JSON string fails with ClassCastException instead of
        // being parsed.
        assertThrows(ClassCastException.class, () -> AdSignalHelper.instance.logAdSignals("{}"));

        Object collector = AdSignalHelper.instance.newSignalCollector();
        assertTrue(collector instanceof SignalCollector);
        // Each call builds a new collector rather than handing back a shared one.
        assertNotSame(collector, AdSignalHelper.instance.newSignalCollector());
        Future<Boolean> onPool = AdSignalHelper.pool.submit(AdSignalHelper::isMainThread);
        // The 5-second timeout stops a stuck pool from hanging the test; the test body itself runs
        // on Robolectric's main thread, so the next assertion is true.
        assertFalse(onPool.get(5, TimeUnit.SECONDS));
        assertTrue(AdSignalHelper.isMainThread());
    }

    @Test
    public void arrayFromCollectionFollowsWhatTheIteratorYields() {
        assertArrayEquals(new Object[]{"a", "b"}, AdSignalHelper.arrayFromCollection(List.of("a", "b")));
        // The result follows the iterator: a reported size of 2 with three elements gives three
        // entries, and a reported size of 3 with one element gives one.
        assertArrayEquals(new Object[]{"a", "b", "c"}, AdSignalHelper.arrayFromCollection(lying(2, "a", "b", "c")));
        assertArrayEquals(new Object[]{"a"}, AdSignalHelper.arrayFromCollection(lying(3, "a")));
        // No elements yields the shared EMPTY_ARRAY instance, whatever size() reports.
        assertSame(AdSignalHelper.EMPTY_ARRAY, AdSignalHelper.arrayFromCollection(lying(2)));
        assertSame(AdSignalHelper.EMPTY_ARRAY, AdSignalHelper.arrayFromCollection(new ArrayList<>()));
    }

    @Test
    public void copyToArrayFillsTheCallersArrayOrMakesOneOfItsType() {
        String[] roomy = {"x", "x", "x", "x"};
        Object[] filled = AdSignalHelper.copyToArray(List.of("a", "b"), roomy);
        assertSame(roomy, filled);
        // When the caller's array is longer, elements fill it from the start, the slot right after
        // the last element becomes null and later slots stay untouched: {x,x,x,x} becomes
        // {a,b,null,x}.
        assertArrayEquals(new String[]{"a", "b", null, "x"}, roomy);

        Object[] grown = AdSignalHelper.copyToArray(lying(1, "a", "b", "c"), new String[1]);
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
        // A replacement array keeps the runtime component type of the one passed in, here String.
        assertEquals(String[].class, grown.getClass());

        Object[] made = AdSignalHelper.copyToArray(lying(3, "a"), new String[0]);
        assertArrayEquals(new String[]{"a"}, made);
        assertEquals(String[].class, made.getClass());

        String[] emptied = {"x", "x"};
        // With no elements, the caller's array is still returned, with only its first slot nulled.
        assertSame(emptied, AdSignalHelper.copyToArray(lying(2), emptied));
        assertNull(emptied[0]);
        assertEquals("x", emptied[1]);
    }

    @Test
    public void remapCodeShiftsZeroToThreeAndZeroesTheRest() {
        // Inputs 0 to 3 map to 1 to 4 (0 gives 1, 3 gives 4); 4 and negative inputs give 0.
        assertEquals(1, AdSignalHelper.remapCode(0));
        assertEquals(4, AdSignalHelper.remapCode(3));
        assertEquals(0, AdSignalHelper.remapCode(4));
        assertEquals(0, AdSignalHelper.remapCode(-1));
    }
}
