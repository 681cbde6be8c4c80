/*
 * Each run adds one to RandomExam's secondsElapsed and posts itself again on that exam's handler
 * after 1000 ms, which keeps the tick going. target must be a RandomExam, or the cast fails.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.RandomExam;

/** RandomExam's one-second tick (kind 21): counts the seconds spent and posts itself again. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RandomExam exam = (RandomExam) target;
        exam.secondsElapsed++;
        exam.handler.postDelayed(this, 1000L);
    }
}
