package reports;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

/**
 * The crash-report send queue (Crashlytics' ReportQueue, bundled under this name), as
 * offerwall.webview.BackgroundTask case 2 drives it: send a report, reset the dropped on-demand
 * counter, then wait 60000 / ratePerMinute * base ^ calcStep() ms before the next one.
 */
public final class ReportSender {
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();
    public final double ratePerMinute;
    public final double base;
    public int sent;

    public ReportSender(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    /** Reports are not uploaded here (no Crashlytics backend): the send completes at once. */
    public void send(CrashlyticsReportWithSessionId report, TaskCompletionSource source) {
        sent++;
        if (source != null) {
            source.trySetResult(report);
        }
    }

    /** The backoff exponent: grows with the reports sent in a row, at most 10. */
    public double calcStep() {
        return Math.min(10, Math.max(0, sent - 1));
    }

    public static final class OnDemandCounter {
        public int dropped;

        public void resetDroppedOnDemandExceptions() {
            dropped = 0;
        }
    }
}
