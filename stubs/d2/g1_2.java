// Stand-in for protobuf-lite's message marker interface (obfuscated name): marks a message type.
package d2;

public interface g1_2 {}
