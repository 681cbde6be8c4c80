/*
 * Holds one daily task's fixed data in final fields that the constructor sets once; nothing in
 * this class counts progress or checks any value.
 */
package unnamed;

/**
 * One daily task of the adventure path: its progress is counted under its id for the day, and
 * targetActivity is the screen where it is done.
 */
public final class DailyTask {
    public final String id;
    public final String title;
    public final String description;
    /**
     * target and reward are stored exactly as given, with no check of their range or sign.
     */
    public final int target;
    public final int reward;
    public final String color;
    public final int iconRes;
    /**
     * Any class can be stored here; nothing checks that it is an activity before it is used to
     * open a screen.
     */
    public final Class<?> targetActivity;

    public DailyTask(String id, String title, String description, int target, int reward, String color, int iconRes, Class<?> targetActivity) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.target = target;
        this.reward = reward;
        this.color = color;
        this.iconRes = iconRes;
        this.targetActivity = targetActivity;
    }
}
