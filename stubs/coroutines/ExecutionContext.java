// Stand-in for a coroutine library's context type.
package coroutines;

public interface ExecutionContext {
}
