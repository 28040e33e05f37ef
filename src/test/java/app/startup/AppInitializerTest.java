/*
 * Tests that AppInitializer picks initializers from metadata entries whose value is
 * androidx.startup, creates each dependency before its dependent and only once, caches results in
 * initialized, and fails on cycles and unknown class names. Base and Top form a two-step chain,
 * while Ping and Pong depend on each other. The static created list records the order of create
 * calls.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static because AppInitializer, not the test, builds the initializer instances that add to
     * it; setUp clears it.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("base");
            return "base";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Top depends on Base, so Base must be created first.
     */
    public static class Top implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("top");
            return "top";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    /**
     * Ping and Pong name each other as dependencies, forming a cycle.
     */
    public static class Ping implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "ping";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Pong.class);
        }
    }

    public static class Pong implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "pong";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Ping.class);
        }
    }

    private AppInitializer initializer;

    @Before
    public void setUp() {
        created.clear();
        // A new AppInitializer per test keeps initialized and discovered from carrying over
        // between tests.
        initializer = new AppInitializer(RuntimeEnvironment.getApplication());
    }

    static Bundle metadata(String key, String value) {
        Bundle meta = new Bundle();
        meta.putString(key, value);
        return meta;
    }

    @Test
    public void discoversMarkedInitializersAndCreatesDependenciesFirstOnce() {
        // Only Top's entry is marked: Ping has another value, Pong holds an int, and String is
        // marked but is not an initializer, so only Top is discovered and Base comes in as its
        // dependency.
        Bundle meta = metadata(Top.class.getName(), "androidx.startup");
        meta.putString(Ping.class.getName(), "something else");
        meta.putInt(Pong.class.getName(), 1);
        meta.putString(String.class.getName(), "androidx.startup");
        initializer.discoverAndInitialize(meta);
        assertEquals(List.of("base", "top"), created);
        assertEquals("top", initializer.initialized.get(Top.class));
        assertEquals("base", initializer.initialized.get(Base.class));
        assertEquals(Collections.singleton(Top.class), initializer.discovered);

        // Base is already cached, so its value comes back without another create call; the empty
        // set starts a fresh dependency walk.
        assertEquals("base", initializer.initializeComponent(Base.class, new HashSet()));
        initializer.discoverAndInitialize(metadata(Base.class.getName(), "androidx.startup"));
        assertEquals(List.of("base", "top"), created);
        assertSame(AppInitializer.getInstance(RuntimeEnvironment.getApplication()),
                AppInitializer.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void cyclesAndUnknownClassesFail() {
        // Ping leads to Pong, which asks for Ping again; the cycle error may be wrapped, so the
        // loop walks the causes to the root.
        StartupException cycle = assertThrows(StartupException.class,
                () -> initializer.initializeComponent(Ping.class, new HashSet()));
        Throwable root = cycle;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        assertTrue(root instanceof IllegalStateException);
        assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", root.getMessage());
        // Nothing is cached after the failed walk.
        assertTrue(initializer.initialized.isEmpty());

        StartupException missing = assertThrows(StartupException.class,
                () -> initializer.discoverAndInitialize(metadata("no.such.Initializer", "androidx.startup")));
        // An unknown class name surfaces as a StartupException directly caused by
        // ClassNotFoundException.
        assertTrue(missing.getCause() instanceof ClassNotFoundException);
    }
}
