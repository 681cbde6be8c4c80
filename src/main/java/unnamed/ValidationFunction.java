package unnamed;

import android.os.Build;

import java.io.File;

public final class ValidationFunction implements TransformFunction {
    public final int caseId;
    public final VerificationPipeline owner;

    public ValidationFunction(VerificationPipeline owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        int caseId = this.caseId;
        VerificationPipeline owner = this.owner;
        switch (caseId) {
            case 0:
                VerificationInput input = (VerificationInput) value;
                if (owner.validator.isValid(input) && input != null) {
                    return new Boolean(true);
                }

                owner.eventLogger.logEvent(15003);
                throw new StepException(1);
            default:
                StoredFile storedFile = (StoredFile) value;
                if (storedFile == null) {
                    throw new StepException(3);
                } else {
                    File file = storedFile.file;
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }

                    owner.eventLogger.logEventWith(15002, new IndexedAction(owner, 15, storedFile));
                    return new Boolean(true);
                }
        }
    }
}
