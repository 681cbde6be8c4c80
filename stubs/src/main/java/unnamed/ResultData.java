// Stand-in for androidx ActivityResult.
package unnamed;

import android.content.Intent;

public final class ResultData {
    public int resultCode;
    public Intent data;
}
