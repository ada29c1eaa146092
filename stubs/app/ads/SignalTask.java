// Stand-in for the ad SDK's reflective signal task: method is the signal method the helper loaded, if any.
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class SignalTask {
	public final ProtoBuilder builder = new ProtoBuilder (new AdSignals ());
	public Method method;

	public SignalTask (SignalHelper helper, String className, String methodName, SignalRequest request, int index, int signalId) {
	}

	public abstract void populateAppSignature () throws IllegalAccessException, InvocationTargetException;
}
