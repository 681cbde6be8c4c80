package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.Awards;

/**
 * Kind 0: an awards winner's avatar shows the winner's name (url) and points (id).
 */
public final class RewardClickListener implements View.OnClickListener {
    public final Awards awards;
    public final String url;
    public final String id;
    public final int kind;

    public RewardClickListener(Awards awards, String url, String id, int kind) {
        this.awards = awards;
        this.url = url;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(awards, "Kullanıcı Adı: " + url + "\nPuan: " + id, Toast.LENGTH_LONG).show();
    }
}
