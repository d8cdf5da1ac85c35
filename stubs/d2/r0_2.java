// Stand-in for protobuf-lite's method-to-invoke enum (obfuscated name): what t0_2.q is asked to do; a message maps these through its switch map.
package d2;

public enum r0_2 {
    NEW_MUTABLE_INSTANCE, MAKE_IMMUTABLE, NEW_BUILDER, VISIT, MERGE_FROM_STREAM, GET_PARSER
}
