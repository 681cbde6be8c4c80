/*
 * Keeps a suspended task's saved state and resumes it by passing itself back to machine.run.
 */
package unnamed;

public final class TaskContinuation extends CoroutineBase {
  public final CoroutineBody machine;
  public Object result;
  public int state;
  public Scope2 scope;
  public Object input;

  public TaskContinuation(CoroutineBody machine, Completion completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    // Only the sign bit is set, so the lower bits of state survive the resume.
    this.state |= Integer.MIN_VALUE;
    return machine.run(null, this);
  }
}
