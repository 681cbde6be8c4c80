package unnamed;

/**
 * Tracks frame boundaries in a video stream and emits sample metadata for each frame.
 */
public final class VideoFrameReader {

  public final SampleSink output;

  public long lastTimeUs;
  public long pendingTimeUs;
  public boolean isKeyFrame;

  public int lastStartCode;
  public boolean seenStartCode;

  public boolean searching;
  public int bytesRemaining;

  public VideoFrameReader(SampleSink output) {
    this.output = output;
  }

  /** Reads the frame coding type that follows a start code, if it is within the given bytes. */
  public final void scanForStartCode(byte[] data, int offset, int limit) {
    if (!searching) {
      return;
    }
    // bytesRemaining counts bytes already passed since the start code. With 0 passed and offset
    // 10, data[11] is read. Top two bits of 00 mark a key frame.
    int lookAheadBytesRead = bytesRemaining;
    int startCodeOffset = offset + 1 - lookAheadBytesRead;
    if (startCodeOffset < limit) {
      isKeyFrame = (data[startCodeOffset] & 0xC0) >> 6 == 0 ? true : false;
      searching = false;
    } else {
      bytesRemaining = limit - offset + lookAheadBytesRead;
    }
  }

  /** Outputs the pending sample when a new start code is reached. */
  public final void finishSample(
      int startCode,
      long inputPresentationTimeUs,
      boolean repValue) {
    // pendingTimeUs must have been set; -9223372036854775807 marks it as unset.
    StateChecks.checkState(pendingTimeUs != -9223372036854775807L);
    // Metadata is written only after start code 0xB6, with repValue and seenStartCode both set.
    if (lastStartCode == 0xB6 && repValue && seenStartCode) {
      long sampleDurationUs = inputPresentationTimeUs - lastTimeUs;
      output.sampleMetadata(
          pendingTimeUs,
          isKeyFrame ? 1 : 0,
          (int) sampleDurationUs,
          startCode,
          null);
    }
    // After 0xB3, lastTimeUs is left unchanged.
    if (lastStartCode != 0xB3) {
      lastTimeUs = inputPresentationTimeUs;
    }
  }
}
