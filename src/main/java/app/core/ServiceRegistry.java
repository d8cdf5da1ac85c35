package app.core;

/**
 * The package's single services, shared by Initializer and CoreUtil.
 */
final class ServiceRegistry {

    private static final UserAgentProvider USER_AGENT_PROVIDER = new UserAgentProvider();
    private static final BackgroundTasks BACKGROUND_TASKS = new BackgroundTasks();

    static UserAgentProvider getUserAgentProvider() {
        return USER_AGENT_PROVIDER;
    }

    static BackgroundTasks getBackgroundTasks() {
        return BACKGROUND_TASKS;
    }
}
