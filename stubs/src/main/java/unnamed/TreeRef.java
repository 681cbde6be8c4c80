// Stand-in for Firebase Realtime Database Query (and WriteTree).
package unnamed;

import java.util.List;

public class TreeRef {
    public Object repo;
    public Object path;
    public Object params;

    public DataNode calcEventCache(NodePath path, DataNode serverNode, List writeIds, boolean includeHidden) {
        return null;
    }
}
