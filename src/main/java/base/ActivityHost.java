package base;

/** An activity whose controls share the multi-purpose click listeners of app.animation. */
public interface ActivityHost {
}
