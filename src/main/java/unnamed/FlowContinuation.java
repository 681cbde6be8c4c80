/*
 * Keeps a suspended flow computation's saved state and resumes it by handing itself back to the
 * flow's process method.
 */
package unnamed;

public final class FlowContinuation extends CoroutineBase {
  public final FlowSource flow;
  public Object result;
  public int state;
  public FlowSource source;
  public ValueChannel channel;
  public Progress progress;

  public FlowContinuation(FlowSource flow, CoroutineBase completion) {
    super(completion);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit, leaving the lower state bits intact for process to continue from.
    this.state |= Integer.MIN_VALUE;
    return flow.process(null, this);
  }
}
