// Stand-in for the protobuf-lite runtime under obfuscated names; the wire format is handed to protobuf-javalite.
package d2;

/** What t0_2.q is asked to do; a message maps these through its switch map. */
public enum r0_2 {
    NEW_MUTABLE_INSTANCE, MAKE_IMMUTABLE, NEW_BUILDER, VISIT, MERGE_FROM_STREAM, GET_PARSER
}
