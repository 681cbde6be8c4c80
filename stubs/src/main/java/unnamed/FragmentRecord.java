// Stand-in for androidx Fragment.
package unnamed;

import android.content.Intent;

public class FragmentRecord {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
