package unnamed;

import android.app.Activity;

/** Stand-in for AppCompat's AppCompatActivity (the screens' base class): a plain Activity. */
public class BaseActivity extends Activity {
}
