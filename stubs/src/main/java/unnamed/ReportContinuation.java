// Stand-in for a library report-sending continuation that CallbackHandler declares; no job of
// the app calls through it.
package unnamed;

public interface ReportContinuation {
    zp7Placeholder sendReportsPlaceholder();
}
