// Stand-in for the feature-delivery module's Context provider.
package splitinstall;

import android.content.Context;

import r4.InstanceProvider;

/**
 * Both getters return the one stored Context.
 */
public final class ContextProvider implements InstanceProvider<Context> {
	private final Context context;

	public ContextProvider (Context context) {
		this.context = context;
	}

	public ContextProvider (ServiceModule module) {
		this (module.context);
	}

	public Context getContext () {
		return context;
	}

	@Override
	public Context get () {
		return context;
	}
}
