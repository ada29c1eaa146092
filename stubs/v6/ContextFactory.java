// Stand-in for the feature-delivery dependency factory of the Context.
package v6;

import android.content.Context;

import r4.InstanceProvider;
import splitinstall.ContextProvider;

public final class ContextFactory implements InstanceProvider<Context> {
	private final ContextProvider contextProvider;

	public ContextFactory (ContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public Context get () {
		return contextProvider.getContext ();
	}
}
