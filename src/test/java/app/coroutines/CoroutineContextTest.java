/*
 * Checks how coroutine contexts combine, look up, remove and fold keyed elements, keep an
 * interceptor as the outermost element, and how an abstract key converts elements and finds its
 * topmost base key. Keys match by instance, not by class, so a fresh Name is a different key from
 * NAME. The order helper turns a fold into a string, which is how the tests see element order.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.coroutines.CoroutineContext.Element;
import app.coroutines.CoroutineContext.Key;
import continuations.CoroutineContinuation;
import intercepted.InterceptedContinuation;
import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Both key classes carry the Named element type, so a get with either returns a Named; only
     * the instance tells keys apart.
     */
    static final class Name implements Key<Named> {
    }

    static final class Id implements Key<Named> {
    }

    static final Name NAME = new Name();
    static final Id ID = new Id();

    /**
     * An element whose key is chosen per instance; its label is its toString, so fold and toString
     * output read as labels.
     */
    static final class Named extends AbstractContextElement {
        final String label;

        Named(Key<?> key, String label) {
            super(key);
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Registered under the shared interceptor key; only its position and label matter here, so its
     * interception methods return null or do nothing.
     */
    static final class TestInterceptor extends AbstractContextElement implements Interceptor {
        TestInterceptor() {
            super(Interceptor.InterceptorKey.instance);
        }

        @Override
        public InterceptedContinuation interceptContinuation(CoroutineContinuation continuation) {
            return null;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }

        @Override
        public String toString() {
            return "interceptor";
        }
    }

    /**
     * Folds from the empty string, appending each element and a semicolon in fold order, so a then
     * b gives a;b; and an empty context gives an empty string.
     */
    static String order(CoroutineContext context) {
        return context.fold("", (acc, element) -> acc + element + ";");
    }

    @Test
    public void plusGetMinusKeyAndFoldAcrossEmptySingleAndCombined() {
        Named a = new Named(NAME, "a");
        Named b = new Named(ID, "b");
        // Adding to or from the empty context returns the element itself, with no combined
        // wrapper.
        assertSame(a, EmptyContext.INSTANCE.plus(a));
        assertSame(a, a.plus(EmptyContext.INSTANCE));
        CoroutineContext both = a.plus(b);
        assertTrue(both instanceof CombinedContext);
        assertSame(a, both.get(NAME));
        assertSame(b, both.get(ID));
        assertEquals("a;b;", order(both));
        assertEquals("[a, b]", both.toString());
        // Removing one of two keys collapses to the remaining element itself, not a one-element
        // combined context.
        assertSame(b, both.minusKey(NAME));
        assertSame(EmptyContext.INSTANCE, both.minusKey(NAME).minusKey(ID));
        assertSame(both, both.minusKey(new Name()));
        // A same-key element replaces the old one, wherever it sits.
        Named a2 = new Named(NAME, "a2");
        CoroutineContext replaced = both.plus(a2);
        assertSame(a2, replaced.get(NAME));
        assertEquals("b;a2;", order(replaced));
        // Combined plus combined, and equality regardless of order.
        Named c = new Named(new Name(), "c");
        // The right side is added element by element: c is appended to [a, b], then a2 drops a and
        // is appended, giving b;c;a2;.
        CoroutineContext three = both.plus(c.plus(a2));
        assertEquals("b;c;a2;", order(three));
        // This one folds as c;b;a2; yet equals three, so equality ignores order.
        assertEquals(c.plus(b).plus(a2), three);
        assertNull(EmptyContext.INSTANCE.get(NAME));
    }

    @Test
    public void interceptorIsKeptFirst() {
        Named a = new Named(NAME, "a");
        Named b = new Named(ID, "b");
        TestInterceptor interceptor = new TestInterceptor();
        // Although b is added last, the interceptor stays outermost, and since fold visits the
        // left part first it prints last.
        CoroutineContext context = a.plus(interceptor).plus(b);
        assertSame(interceptor, ((CombinedContext) context).element);
        assertEquals("a;b;interceptor;", order(context));
        assertSame(interceptor, context.get(Interceptor.InterceptorKey.instance));
        // Only the interceptor and one element: the interceptor still comes out on top.
        CoroutineContext pair = interceptor.plus(b);
        assertSame(interceptor, ((CombinedContext) pair).element);
        assertSame(b, ((CombinedContext) pair).left);
        assertEquals("a;b;", order(context.minusKey(Interceptor.InterceptorKey.instance)));
    }

    @Test
    public void abstractKeyTransformsAndResolvesToTheTopmostBaseKey() {
        AbstractContextKey<Named, Named> sub = new AbstractContextKey<Named, Named>(NAME,
                element -> element instanceof Named ? (Named) element : null) {
        };
        AbstractContextKey<Named, Named> subSub = new AbstractContextKey<Named, Named>(sub, element -> null) {
        };
        Named a = new Named(NAME, "a");
        assertSame(a, sub.transform(a));
        assertNull(sub.transform(new TestInterceptor()));
        // topKey follows the base chain to its end: subSub's base is sub, whose base is NAME, so
        // both resolve to NAME.
        assertSame(NAME, sub.topKey);
        assertSame(NAME, subSub.topKey);
    }
}
