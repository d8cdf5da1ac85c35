// Stand-in for an image library's rotation setting: only the default policy is used.
package imaging;

public enum RotationPolicy {
    DEFAULT
}
