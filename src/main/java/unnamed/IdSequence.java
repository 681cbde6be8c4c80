package unnamed;

/** Id sequence that generates unique ids that increase accordingly with the idStep. */
public final class IdSequence {


  public final int idStep;
  public int currentId;
  public final String prefix;
  public String currentIdText;
  /**
   * Initial id used for the first generated id.
   */
  public final int initialId;

  /**
   * Constructor that requires input of initial id and idStep.
   *
   * @param sessionId The session id.
   * @param initialId The initial id.
   * @param idStep The step by which consecutive id numbers are incremented.
   */
  public IdSequence(int sessionId, int initialId, int idStep) {
    // The prefix is the session id plus "/", or empty when sessionId is Integer.MIN_VALUE.
    prefix =
        (sessionId != Integer.MIN_VALUE)
            ? KindUtil.joinIntAndString(
                new StringBuilder(String.valueOf(sessionId).length() + 1), sessionId, "/")
            : "";
    this.initialId = initialId;
    this.idStep = idStep;
    currentId = Integer.MIN_VALUE;
    currentIdText = "";
  }

  public final void generateNewId() {
    // Integer.MIN_VALUE means no id yet. With session 3, initial 1 and step 2, the ids are "3/1",
    // then "3/3".
    currentId = currentId == Integer.MIN_VALUE ? initialId : currentId + idStep;
    currentIdText =
        KindUtil.joinStringAndInt(
            new StringBuilder(prefix.length() + String.valueOf(currentId).length()),
            prefix,
            currentId);
  }

  public final void checkGenerated() {
    if (currentId != Integer.MIN_VALUE) {
      return;
    }
    // This only logs; callers still get the empty id text.
    DebugLog.error("generateNewId() must be called before retrieving ids.");
  }
}
