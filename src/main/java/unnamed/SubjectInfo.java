/*
 * One-method contract: getTitle gives a display title, and SubjectSummary fills it from a subject
 * code.
 */
package unnamed;

/**
 * A subject as the home screen's study coach names it.
 */
public interface SubjectInfo {
    String getTitle();
}
