/*
 * Two strings, the title and the questions text, are set once and never reassigned, since both
 * fields are final.
 */
package unnamed;

/** One generated AI test held in memory while it is solved. */
public final class ExamSession {
    public final String title;
    public final String questions;

    public ExamSession(String title, String questions) {
        this.title = title;
        this.questions = questions;
    }
}
