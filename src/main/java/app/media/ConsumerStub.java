/*
 * Listener event that ignores both constructor arguments; invoke only casts each listener to
 * AnalyticsListener and nothing more.
 */
package app.media;

public final class ConsumerStub implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public ConsumerStub(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime callback, long value){

    }

    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }

}
