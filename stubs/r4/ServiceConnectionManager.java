// Stand-in for the feature-delivery internals' service connection holder; service is the bound interface, if any.
package r4;

import android.content.Context;
import android.content.Intent;

public final class ServiceConnectionManager {
	public final Context context;
	public final Logger logger;
	public final String tag;
	public final Intent intent;
	public final InterfaceFactory factory;
	public Object service;

	public ServiceConnectionManager (Context context, Logger logger, String tag, Intent intent, InterfaceFactory factory, Object unused) {
		this.context = context;
		this.logger = logger;
		this.tag = tag;
		this.intent = intent;
		this.factory = factory;
	}
}
