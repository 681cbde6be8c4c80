/*
 * Checked exception for a failed audio track write, carrying the error code, a recoverable flag
 * and format details, with a message ending in the code.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public AudioWriteException(int errorCode, TrackFormat details, boolean recoverable) {
        // The builder is sized for the 25-character prefix plus the digits of the code.
        super(StringHelper.appendAndBuild(new StringBuilder(String.valueOf(errorCode).length() + 25), "AudioTrack write failed: ", errorCode));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.details = details;
    }

    public final int errorCode;
    public final boolean recoverable;
    public final TrackFormat details;
}
