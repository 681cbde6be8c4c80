// Stand-in for AppCompat's AppCompatActivity (the screens' base class): a plain Activity.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}
