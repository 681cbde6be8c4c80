/*
 * Counts down one question on Exam's timeText, ticking once a second. When time runs out, it locks
 * the options and hides both joker buttons before asking the exam for the next step.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.lorvovik.sinif5.aktivite.Exam;

/**
 * The per-question countdown of a timed test. Each second shows the seconds left; when the time
 * is up the question stays blank: its options lock and the test moves on (or ends on the last).
 */
public final class ExamTimer extends CountDownTimer {
    public final Exam exam;

    public ExamTimer(Exam exam, long millis) {
        super(millis, 1000L);
        this.exam = exam;
    }

    @Override
    public final void onTick(long millisLeft) {
        // Rounds up, so a part of a second counts as a whole one: 2500 ms left shows 3, and 1 ms
        // left shows 1.
        exam.timeText.setText(String.valueOf((millisLeft + 999L) / 1000L));
    }

    @Override
    public final void onFinish() {
        exam.timeText.setText("0");
        // With no questions loaded, the timer only shows 0 and changes nothing else.
        if (exam.questionList == null || exam.questionList.isEmpty()) return;
        exam.opt1View.setEnabled(false);
        exam.opt2View.setEnabled(false);
        exam.opt3View.setEnabled(false);
        exam.opt4View.setEnabled(false);
        exam.opt5View.setEnabled(false);
        exam.fiftyFiftyButton.setVisibility(View.INVISIBLE);
        exam.audienceButton.setVisibility(View.INVISIBLE);
        exam.onNextOrFinish();
    }
}
