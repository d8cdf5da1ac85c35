// Stand-in for a coroutine library's context element: a context that is found by its key.
package coroutines;

public interface ContextElement extends ExecutionContext {

    ContextKey getKey();
}
