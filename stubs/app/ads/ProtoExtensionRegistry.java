// Stand-in for the ad SDK's protobuf extension registry.
package app.ads;

public final class ProtoExtensionRegistry {
}
