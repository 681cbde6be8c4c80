/*
 * Each listener holds one winner's username and points, fixed at construction, and a click shows
 * them in a long toast on the Awards screen. The kind value is stored but does not change what a
 * click does.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.Awards;

/**
 * Kind 0: an awards winner's avatar shows the winner's name and points.
 */
public final class RewardClickListener implements View.OnClickListener {
    public final Awards awards;
    public final String username;
    public final String point;
    public final int kind;

    public RewardClickListener(Awards awards, String username, String point, int kind) {
        this.awards = awards;
        this.username = username;
        this.point = point;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(awards, "Kullanıcı Adı: " + username + "\nPuan: " + point, Toast.LENGTH_LONG).show();
    }
}
