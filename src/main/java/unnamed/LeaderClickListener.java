/*
 * Shows a long toast with the stored username and point whatever view was clicked; kind is never
 * read, and a null value appears as "null" through string concatenation.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Kind 1: a home podium avatar shows that user's name and points.
 */
public final class LeaderClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String username;
    public final String point;
    public final int kind;

    public LeaderClickListener(MainActivity activity, String username, String point, int kind) {
        this.activity = activity;
        this.username = username;
        this.point = point;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Kullanıcı Adı: " + username + "\nPuan: " + point, Toast.LENGTH_LONG).show();
    }
}
