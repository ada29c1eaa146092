// Stand-in for protobuf-lite's message builder: instance is copied before the first write after a build.
package app.ads;

public final class ProtoBuilder {
	public Object instance;
	public boolean isBuilt;

	public ProtoBuilder (AdSignals instance) {
		this.instance = instance;
	}

	/**
	 * Copies on every call, whatever isBuilt holds, unlike protobuf-lite.
	 */
	public void copyOnWrite () {
		AdSignals copy = new AdSignals ();
		copy.signalValue = ((AdSignals) instance).signalValue;
		instance = copy;
	}
}
