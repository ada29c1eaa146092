// Stand-in for protobuf-lite's raw message schema (default instance, info string, field objects).
package app.ads;

public final class ProtoMessageInfo {
	public final Object defaultInstance;
	public final String info;
	public final Object[] objects;

	public ProtoMessageInfo (Object defaultInstance, String info, Object[] objects) {
		this.defaultInstance = defaultInstance;
		this.info = info;
		this.objects = objects;
	}
}
