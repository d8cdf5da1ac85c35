package app.core;

/**
 * The User-Agent that CoreUtil sends: the platform's http.agent, read again on each init.
 */
final class UserAgentProvider {

    private volatile String userAgent;

    void initialize() {
        userAgent = System.getProperty("http.agent");
    }

    String getUserAgent() {
        if (userAgent == null) {
            initialize();
        }
        return userAgent;
    }
}
