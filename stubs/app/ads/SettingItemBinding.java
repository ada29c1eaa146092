// Stand-in for the ad SDK's protobuf builder of AdSignalMessage (its shrunk name collides with a binding name).
package app.ads;

public final class SettingItemBinding {
	public SettingItemBinding (int unused) {
	}
}
