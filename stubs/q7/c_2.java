// Stand-in for the consent SDK's update listener: hears that the consent information was updated.
package q7;

public interface c_2 {
    void a();
}
