package unnamed;

/**
 * Elements looked up by key, with fold, removal by key and merging with another set.
 */
public interface KeyedElementSet {
   Object fold(Object initial, FoldOperation operation);

   Element get(ElementKey key);

   KeyedElementSet minusKey(ElementKey key);

   KeyedElementSet plus(KeyedElementSet context);
}
