/*
 * Immutable description of one adventure card; progress and claim state live elsewhere.
 */
package unnamed;

/**
 * One card of the adventure path: done when the progress of its category reaches target, and then
 * worth reward jokers once.
 */
public final class AdventureCard {
    public final String id;
    public final String title;
    public final String description;
    /**
     * Names the progress counter that is compared with target.
     */
    public final String category;
    public final int target;
    /**
     * The number of jokers granted.
     */
    public final int reward;
    /**
     * Colour kept as text.
     */
    public final String color;
    /**
     * An Android resource id for the card's icon.
     */
    public final int iconRes;

    public AdventureCard(String id, String title, String description, String category, int target, int reward, String color, int iconRes) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.target = target;
        this.reward = reward;
        this.color = color;
        this.iconRes = iconRes;
    }
}
