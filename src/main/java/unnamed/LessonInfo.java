/*
 * Immutable pair set once in the constructor; only the name has a getter, and the code is read
 * through its public field.
 */
package unnamed;

/** A lesson of the wrong-answer notebook: its name and subject code (math, turkish, …). */
public final class LessonInfo {
    public final String lessonName;
    public final String subjectCode;

    public LessonInfo(String lessonName, String subjectCode) {
        this.lessonName = lessonName;
        this.subjectCode = subjectCode;
    }

    public String getLessonName() {
        return lessonName;
    }
}
