package app.ads;

public final class LoggingThread extends Thread {
    public final String payload;

    public LoggingThread(String str) {
        this.payload = str;
    }

    @Override
    public final void run() {
        new PayloadSender(null).send(this.payload);
    }
}
