// Stand-in for AppCompat's AppCompatActivity (MainActivity's base class): a plain Activity.
package unnamed;

import android.app.Activity;

public class CompatActivity extends Activity {
}
