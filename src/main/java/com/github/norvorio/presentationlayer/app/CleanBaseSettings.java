package com.github.norvorio.presentationlayer.app;

/**
 * Process-wide logging switches of the library. Change them with
 * {@code save(changeSettings().setHttpLogging(true)...)}; all are off by default.
 */
public final class CleanBaseSettings {

    private static volatile boolean httpLogging;
    private static volatile boolean imageLoadingLogs;
    private static volatile boolean rxBusLogs;
    private static volatile boolean subscribeLogs;

    private CleanBaseSettings() {
    }

    /**
     * A builder holding the current settings.
     */
    public static Builder changeSettings() {
        Builder builder = new Builder();
        builder.httpLogging = httpLogging;
        builder.imageLoadingLogs = imageLoadingLogs;
        builder.rxBusLogs = rxBusLogs;
        builder.subscribeLogs = subscribeLogs;
        return builder;
    }

    public static void save(Builder builder) {
        httpLogging = builder.httpLogging;
        imageLoadingLogs = builder.imageLoadingLogs;
        rxBusLogs = builder.rxBusLogs;
        subscribeLogs = builder.subscribeLogs;
    }

    /**
     * Logs each HTTP request and its answer (clients built after the change).
     */
    public static boolean isHttpLogging() {
        return httpLogging;
    }

    /**
     * Picasso's own logs (image loaders built after the change).
     */
    public static boolean isImageLoadingLogs() {
        return imageLoadingLogs;
    }

    /**
     * Logs every value published on a bus.
     */
    public static boolean isRxBusLogs() {
        return rxBusLogs;
    }

    /**
     * Logs the errors that reach view subscribers and global subscriptions.
     */
    public static boolean isSubscribeLogs() {
        return subscribeLogs;
    }

    public static final class Builder {
        private boolean httpLogging;
        private boolean imageLoadingLogs;
        private boolean rxBusLogs;
        private boolean subscribeLogs;

        private Builder() {
        }

        public Builder setHttpLogging(boolean httpLogging) {
            this.httpLogging = httpLogging;
            return this;
        }

        public Builder setImageLoadingLogs(boolean imageLoadingLogs) {
            this.imageLoadingLogs = imageLoadingLogs;
            return this;
        }

        public Builder setRxBusLogs(boolean rxBusLogs) {
            this.rxBusLogs = rxBusLogs;
            return this;
        }

        public Builder setSubscribeLogs(boolean subscribeLogs) {
            this.subscribeLogs = subscribeLogs;
            return this;
        }
    }
}
