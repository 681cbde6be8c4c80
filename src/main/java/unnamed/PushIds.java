/*
 * Holds static state shared across calls within the process: the last time, twelve random slots
 * and one Random generator.
 */
package unnamed;

import java.util.Random;

/** State of the chat's time-ordered push keys (ChatActivity.sendMessage builds them). */
public final class PushIds {
    public static long lastTime;
    public static final int[] lastRandom = new int[12];
    public static final Random random = new Random();
}
