// Stand-in for Firebase Realtime Database ValueEventListener.
package unnamed;

public interface DataChangeListener {
    void onChatsLoaded(ValuePair snapshot);

    void hideProgress();
}
