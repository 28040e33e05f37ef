package app.savedstate;

/**
 * A component that owns a {@link SavedStateRegistry}; attach listeners receive it.
 */
public interface SavedStateOwner {
}
