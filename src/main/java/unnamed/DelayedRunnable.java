/*
 * Works the same way as DelayedAction but is typed to Exam. Each run adds one second to
 * secondsElapsed and posts itself again after 1000 ms on exam.handler.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.Exam;

/** Counts the seconds a test takes: runs every second on the exam's handler (kind 7). */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Exam exam;

    public DelayedRunnable(int kind, Exam exam) {
        this.kind = kind;
        this.exam = exam;
    }

    @Override
    public final void run() {
        exam.secondsElapsed++;
        exam.handler.postDelayed(this, 1000L);
    }
}
