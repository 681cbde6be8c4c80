// Stand-in for Firebase Realtime Database EventGenerator.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Processor {
    public Object comparator;

    public Processor(Config config) {
    }

    public void addBatch(ArrayList events, int type, List changes, List registrations, Timestamp cache) {
    }
}
