/*
 * Polls, every 2 seconds for up to 60 seconds, whether DeviceInfo.getUsageTime reports a positive
 * value for the offer's start-to-end window. Once it does, it cancels itself and starts an
 * OfferLoader in mode 1. It shares state with the EventBuilder that owns it: it reads the
 * builder's context, transportName and offer, and clears its autoMetadata handle.
 */
package app.analytics;

import android.content.Context;
import android.os.CountDownTimer;

import entities.EventListener;

import util.DeviceInfo;

public final class PendingCountdownTimer extends CountDownTimer {
    public final EventBuilder owner;
    public final long startTime;
    public final long endTime;
    public PendingCountdownTimer(EventBuilder eventBuilder, long startTime, long endTime) {
        // A 60000 ms total at a 2000 ms interval gives about 30 checks.
        super(60000L, 2000L);
        this.owner = eventBuilder;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        EventBuilder eventBuilder = this.owner;
        try {
            if (DeviceInfo.getUsageTime( (Context) eventBuilder.context, this.startTime, this.endTime, ( String ) eventBuilder.transportName) > 0) {
                ((CountDownTimer)eventBuilder.autoMetadata).cancel();
                eventBuilder.autoMetadata = null;
                // Built only for its side effects. The instance is not kept.
                new OfferLoader( (Context) eventBuilder.context, ( String ) eventBuilder.transportName, ((EventListener)eventBuilder.uptimeMillis).taskOfferId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {

    }
}
