package unnamed;

import android.app.Activity;

/** Stand-in for AppCompat's AppCompatActivity (MainActivity's base class): a plain Activity. */
public class CompatActivity extends Activity {
}
