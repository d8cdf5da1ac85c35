package app.core;

/**
 * The package's single services, shared by Initializer and CoreUtil.
 */
final class ServiceRegistry {

    private static final UserAgentProvider SERVICE = new UserAgentProvider();
    private static final BackgroundTasks BACKGROUND_SERVICE = new BackgroundTasks();

    static UserAgentProvider getService() {
        return SERVICE;
    }

    static BackgroundTasks getBackgroundService() {
        return BACKGROUND_SERVICE;
    }
}
