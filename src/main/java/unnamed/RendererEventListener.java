/*
 * Receives log callbacks in one of two modes, fixed by the constructor used. In kind 0, each
 * LogRecord is looked up in a map and the matching EventMapping's debug, info or error event is
 * recorded. In kind 1, renderer timing and load reports run while the RENDERER_TIMING flag is
 * true. The Object fields source and target hold different types in each mode and are cast back in
 * every branch. Warnings are ignored in both modes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Map;

public final class RendererEventListener implements LogSink {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Mode 0: target is the map and source the recorder; records missing from the map produce no
     * event.
     */
    public RendererEventListener(EventRecorder eventRecorder, Map map) {
        kind = 0;
        this.target = map;
        this.source = eventRecorder;
    }

    private final void ignoreTag(String str) {}

    private final void ignoreMessage(String str) {}

    @Override
    public final void onDebug(String str, LogRecord logRecord) {
        switch (kind) {
            case 0:
                Map map = (Map) target;
                if (map.containsKey(logRecord)) {
                    EventRecorder eventRecorder = (EventRecorder) source;
                    eventRecorder.record(((EventMapping) map.get(logRecord)).debugEvent);
                    return;
                }
                return;
            default:
                FeatureFlag featureFlag = FeatureFlags.RENDERER_TIMING;
                if ((Boolean) SettingsHolder.instance.flags.get(featureFlag)) {
                    if (LogRecord.RENDERER == logRecord) {
                        RendererTimer timer = (RendererTimer) this.target;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The timer's monitor is taken before startLock, the same order
                        // recordRendererDuration uses with durationLock.
                        synchronized (timer) {
                            synchronized (timer.startLock) {
                                timer.startTime = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    // Either loader record marks the current time on the timer and passes the
                    // marked value to a ReportTask, which the reporter's executor runs.
                    if (LogRecord.PRELOADED_LOADER == logRecord || LogRecord.SERVER_TRANSACTION == logRecord) {
                        RendererTimer loadTimer = (RendererTimer) this.target;
                        loadTimer.markTime(SystemClock.elapsedRealtime());
                        ReporterBase reporter = (TimingReporter) this.source;
                        final long markedTime = loadTimer.getMarkedTime();
                        ReportTask task = new ReportTask(reporter, markedTime, 5);
                        ((TaskExecutor) reporter.executor).execute(task);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(LogRecord logRecord, String str, Throwable th) {
        switch (kind) {
            case 0:
                Map map = (Map) target;
                if (map.containsKey(logRecord)) {
                    ((EventRecorder) source).record(((EventMapping) map.get(logRecord)).errorEvent);
                }
                return;
            default:
                recordRendererDuration(logRecord);
                return;
        }
    }

    @Override
    public final void onInfo(String str, LogRecord logRecord) {
        switch (kind) {
            case 0:
                Map map = (Map) target;
                if (map.containsKey(logRecord)) {
                    ((EventRecorder) source).record(((EventMapping) map.get(logRecord)).infoEvent);
                }
                return;
            default:
                recordRendererDuration(logRecord);
                return;
        }
    }

    // Stores how long the renderer ran since its start was recorded
    private void recordRendererDuration(LogRecord logRecord) {
        FeatureFlag featureFlag = FeatureFlags.RENDERER_TIMING;
        if ((Boolean) SettingsHolder.instance.flags.get(featureFlag) && LogRecord.RENDERER == logRecord) {
            RendererTimer timer = (RendererTimer) this.target;
            // A zero start time means no RENDERER debug call has stored a start yet, so no
            // duration is written. For example, a start of 1000 and a current time of 1450 store
            // 450 ms.
            if (timer.getStartTime() != 0L) {
                long duration = SystemClock.elapsedRealtime() - timer.getStartTime();
                synchronized (timer) {
                    synchronized (timer.durationLock) {
                        timer.duration = duration;
                    }
                }
            }
        }
    }

    @Override
    public final void onWarning(String str) {
    }
    /**
     * Mode 1: target is the timer, and source is the reporter whose executor runs load reports.
     */
    public RendererEventListener(RendererTimer rendererTimer, TimingReporter timingReporter) {
        this.kind = 1;
        this.target = rendererTimer;
        this.source = timingReporter;
    }
}
