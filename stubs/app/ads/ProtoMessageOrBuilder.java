// Stand-in for the ad SDK's protobuf message-or-builder marker.
package app.ads;

public interface ProtoMessageOrBuilder {
}
