package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultTask implements ListenableCallback {
    public final int caseId;
    public final FutureChain owner;

    public ResultTask(FutureChain owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture process(Object value) {
        int caseId = this.caseId;
        FutureChain owner = this.owner;
        switch (caseId) {
            case 0:
                Boolean authorized = (Boolean) value;
                return ((AvailabilityChecker) owner.checkerProvider.get()).check();
            case 1:
                CheckResult request = (CheckResult) value;
                return ((RequestRunner) owner.runnerProvider.get()).run();
            default:
                Boolean flag = (Boolean) value;
                return ((AvailabilityChecker) owner.checkerProvider.get()).check();
        }
    }
}
