// Stand-in for a coroutine library's empty context: the context left when the only element is removed.
package coroutines;

public final class EmptyContext implements ExecutionContext {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
