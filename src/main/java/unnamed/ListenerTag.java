package unnamed;

/** Marks the ClickHandler(ActivityRef, ListenerTag) constructor, which always makes kind 3. */
public final class ListenerTag {
}
