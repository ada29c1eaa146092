/*
 * Thread that, once started, passes its payload to a new PayloadSender built with null, so the
 * send runs off the caller's thread.
 */
package app.ads;

public final class LoggingThread extends Thread {
    public final String payload;

    public LoggingThread(String payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        new PayloadSender(null).send(this.payload);
    }
}
