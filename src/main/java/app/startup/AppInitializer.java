/*
 * Runs startup initializers declared in a metadata Bundle. A single instance, built from the
 * application context, is shared through double-checked locking. discoverAndInitialize finds the
 * Initializer classes whose metadata value matches the startup marker string. initializeComponent
 * creates each one after its dependencies and caches the result in initialized, so any later
 * request for the same class returns the same object.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.devcraftteam.edgelightcolors.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
  public static final Object LOCK = new Object();
  /**
   * volatile lets the unlocked first check in getInstance see a fully built instance.
   */
  public static volatile AppInitializer instance;

  public final Context appContext;
  /**
   * Classes found in the metadata; discoverAndInitialize adds to this set and then initializes
   * every entry in it.
   */
  public final HashSet discovered;
  /**
   * Maps each initializer class to the object its create call returned; this acts as the cache for
   * initializeComponent.
   */
  public final HashMap initialized;

  public AppInitializer(Context context) {
    Context context2 = context.getApplicationContext();
    this.appContext = context2;
    HashSet hashSet = new HashSet();
    this.discovered = hashSet;
    HashMap result = new HashMap();
    this.initialized = result;
  }

  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  // Runs every initializer whose metadata entry carries the startup marker value.
  public final void discoverAndInitialize(Bundle meta) {
    String string = this.appContext.getString(R.string.androidx_startup);
    if (meta != null) {
      try {
        HashSet initializing = new HashSet();
        // Keys are class names. A key whose class does not implement Initializer is ignored, but a
        // name that cannot be loaded stops discovery with a StartupException.
        for (String key : meta.keySet()) {
          String value = meta.getString(key, null);
          if (string.equals(value)) {
            Class<Initializer> initializerClass = Initializer.class;
            Class<?> clazz = Class.forName(key);
            if (initializerClass.isAssignableFrom(clazz)) {
               this.discovered.add(clazz);
            }
          }
        }
        Iterator iter = this.discovered.iterator();
        while (iter.hasNext()) {
            initializeComponent((Class)iter.next(), initializing);
        }
      }
      catch (ClassNotFoundException e) {
          throw new StartupException(e);
      }
    }
  }

  // Creates a component after its dependencies; a class met again while still in progress is a cycle.
  public final Object initializeComponent(Class clazz, HashSet hashSet) {
    Object obj;
    boolean traceEnabled = androidx.tracing.Trace.isEnabled();
    try {
    if (traceEnabled) {
        Trace.beginSection(clazz.getSimpleName());
    }
    // hashSet holds the classes still being initialized on the current path. Example: A depends on
    // B. A enters the set, then B is created and cached, then A is created. If B also depended on
    // A, the nested call would find A in the set and throw IllegalStateException, which the
    // enclosing catch wraps in StartupException.
    if (!hashSet.contains(clazz)) {
        if (!this.initialized.containsKey(clazz)) {
          hashSet.add(clazz);
          try {
            // Each initializer needs a no-argument constructor. Any failure here, in a dependency
            // or in create is wrapped in StartupException.
            Initializer initializer = (Initializer)clazz.getDeclaredConstructor().newInstance();
            List dependencies = initializer.dependencies();
            if (!dependencies.isEmpty()) {
              Iterator iter = dependencies.iterator();
              while(iter.hasNext()) {
                Class dependency = (Class)iter.next();
                if (!this.initialized.containsKey(dependency)) {
                  initializeComponent(dependency, hashSet);
                }
              }
            }
            obj = initializer.create(this.appContext);
            // A class is removed only after create succeeds. A shared dependency reached again
            // later is then served from initialized instead of being flagged as a cycle.
            hashSet.remove(clazz);
            this.initialized.put(clazz, obj);
          }
          catch (Throwable t2) {
            throw new StartupException(t2);
          }
        } else
           obj = this.initialized.get(clazz);
    }
    else {
        String message = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
        throw new IllegalStateException(message);
    }
    }
    finally {
        Trace.endSection();
    }
    return obj;
  }
}
