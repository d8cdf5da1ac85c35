// Stand-in for a coroutine library's context key.
package coroutines;

public interface ContextKey {
}
