// Stand-in for the protobuf-lite runtime under obfuscated names; the wire format is handed to protobuf-javalite.
package d2;

/** Marks a message type. */
public interface g1_2 {}
