// Stand-in for protobuf-lite's MessageLiteOrBuilder, the read-only message view NetworkMetricHolder extends.
package proto;

public interface MessageView {
}
