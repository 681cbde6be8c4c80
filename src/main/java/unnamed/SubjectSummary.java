/*
 * Turns a subject code into a Turkish display title, and into a LessonInfo pairing that title with
 * the code.
 */
package unnamed;

/**
 * The subject with the most entries in the wrong-answer notebook: its code (math, turkish,
 * science, social, english or mixed) and its Turkish name.
 */
public final class SubjectSummary implements SubjectInfo {
    public final String subjectCode;

    public SubjectSummary(String subjectCode, int kind) {
        this.subjectCode = subjectCode;
    }

    @Override
    public final String getTitle() {
        // A string switch, so subjectCode must not be null; codes not listed, "mixed" among them,
        // get the mixed title.
        switch (subjectCode) {
            case "math":
                return "Matematik";
            case "turkish":
                return "T\u00fcrk\u00e7e";
            case "science":
                return "Fen Bilimleri";
            case "social":
                return "Sosyal Bilgiler";
            case "english":
                return "\u0130ngilizce";
            default:
                return "Kar\u0131\u015f\u0131k";
        }
    }

    /** The notebook's lesson for the AI test button. */
    public final LessonInfo toLessonInfo() {
        // Title first, code second, both taken from this summary.
        return new LessonInfo(getTitle(), subjectCode);
    }
}
