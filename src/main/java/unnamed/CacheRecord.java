package unnamed;

/**
 * Plain mutable holder; fields are assigned directly with no checks.
 */
public final class CacheRecord {
  public RequestHeader header;
  public PayloadBody payload;
  public long expiresAtMs;
  public CallerInfo sourceInfo;
}
