/*
 * Handles a tap on an adventure-path row. item is cast by kind, so kind 0 needs an AdventureCard
 * and kind 1 a DailyTask or the cast throws. claimed is tested before completed, so a claimed row
 * never pays again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.Games;

/**
 * A row of the adventure path: kind 0 a card (AdventureCard), 1 a daily task (DailyTask). A
 * completed row not yet claimed gives its jokers once; an unfinished task opens its screen.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Games games;
    public final boolean completed;
    public final boolean claimed;
    public final Object item;
    public final int kind;

    public CardClickListener(Games games, boolean completed, boolean claimed, Object item, int kind) {
        this.games = games;
        this.completed = completed;
        this.claimed = claimed;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String id = kind == 0 ? ((AdventureCard) item).id : ((DailyTask) item).id;
        int reward = kind == 0 ? ((AdventureCard) item).reward : ((DailyTask) item).reward;
        if (claimed) {
            Toast.makeText(games, "Bu ödülü zaten aldın.", Toast.LENGTH_SHORT).show();
        } else if (completed) {
            // Marked claimed before the jokers are added and the list redrawn, so the redraw sees
            // the row as claimed; this listener's claimed flag is fixed at creation, so only a
            // freshly attached listener stops a second payout.
            games.markClaimed(id);
            games.addJokers(reward);
            Toast.makeText(games, "+" + reward + " joker kazandın!", Toast.LENGTH_SHORT).show();
            if (kind == 0) {
                games.renderCards();
            } else {
                games.renderDailyTasks();
            }
        } else if (kind == 1) {
            // Only daily tasks carry a target screen; an unfinished card just gets a toast.
            games.startActivity(new Intent(games, ((DailyTask) item).targetActivity));
        } else {
            Toast.makeText(games, "Bu kart henüz tamamlanmadı.", Toast.LENGTH_SHORT).show();
        }
    }
}
