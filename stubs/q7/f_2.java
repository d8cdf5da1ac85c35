// Stand-in for the consent SDK's request parameters: carries nothing, since the stand-in asks no server.
package q7;

public final class f_2 {
}
