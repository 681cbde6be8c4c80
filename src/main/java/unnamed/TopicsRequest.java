/*
 * Value object holding one flag; equality and the hash code depend on that flag alone.
 */
package unnamed;

public final class TopicsRequest {
  public final boolean shouldRecordObservation;

  public TopicsRequest(boolean shouldRecordObservation) {
    this.shouldRecordObservation = shouldRecordObservation;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopicsRequest)) return false;
    TopicsRequest that = (TopicsRequest) o;
    return this.shouldRecordObservation == that.shouldRecordObservation;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, added to a fixed
    // base.
    return 1169068184
        + (shouldRecordObservation ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return new StringBuilder()
        .append("GetTopicsRequest: adsSdkName=com.google.android.gms.ads")
        .append(", shouldRecordObservation=")
        .append(shouldRecordObservation)
        .toString();
  }
}
