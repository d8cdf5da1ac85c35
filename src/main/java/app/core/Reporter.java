package app.core;

/**
 * Base of the package's event reporters: the tag names the reporter, and each subclass decides
 * when and where an event is sent.
 */
abstract class Reporter {

    final String tag;

    Reporter(String tag) {
        this.tag = tag;
    }

    protected abstract void dispatch(Event event);
}
