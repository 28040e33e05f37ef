/*
 * Tests PagerInsetsListener through a real insets dispatch on a ViewPager. Each child installs a
 * listener that records the insets it receives and answers with fixed insets of its own. The tests
 * expect every child to get the pager's full insets and the pager's result to take the smallest
 * value of each side across the children's answers. They also expect an empty pager to pass its
 * insets through unchanged and consumed insets to reach no child.
 */
package pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every child listener in a test appends here in dispatch order; JUnit makes a new instance,
     * and so a new list, for each test.
     */
    private final List<Insets> seen = new ArrayList<>();

    private View child(ViewPager pager, int left, int top, int right, int bottom) {
        View child = new View(context);
        ViewCompat.setOnApplyWindowInsetsListener(child, (v, insets) -> {
            seen.add(insets.getSystemWindowInsets());
            // These four numbers are what this child reports back to the pager.
            return insets.replaceSystemWindowInsets(left, top, right, bottom);
        });
        pager.addView(child);
        return child;
    }

    private static WindowInsetsCompat insets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    /** Installed as the pager's listener, as the pager itself does, and reached by a dispatch. */
    private static WindowInsetsCompat dispatch(ViewPager pager, WindowInsetsCompat insets) {
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
        return ViewCompat.dispatchApplyWindowInsets(pager, insets);
    }

    @Test
    public void everyChildGetsTheFullInsetsAndTheLeastLeftIsReported() {
        ViewPager pager = new ViewPager(context);
        child(pager, 10, 0, 10, 20);
        child(pager, 5, 48, 10, 0);
        WindowInsetsCompat result = dispatch(pager, insets(10, 48, 10, 20));
        assertEquals(List.of(Insets.of(10, 48, 10, 20), Insets.of(10, 48, 10, 20)), seen.subList(0, 2));
        // The per-side minimum of (10, 0, 10, 20) and (5, 48, 10, 0) is left 5, top 0, right 10,
        // bottom 0.
        assertEquals(Insets.of(5, 0, 10, 0), result.getSystemWindowInsets());

        // With no children the incoming (1, 2, 3, 4) comes back unchanged.
        assertEquals(Insets.of(1, 2, 3, 4), dispatch(new ViewPager(context), insets(1, 2, 3, 4)).getSystemWindowInsets());
    }

    @Test
    public void consumedInsetsAreNotDispatched() {
        ViewPager pager = new ViewPager(context);
        child(pager, 0, 0, 0, 0);
        assertTrue(dispatch(pager, WindowInsetsCompat.CONSUMED).isConsumed());
        assertTrue(seen.isEmpty());
    }
}
