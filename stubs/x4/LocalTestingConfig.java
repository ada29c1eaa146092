// Stand-in for the feature-delivery internals' local testing config: the install error code set per module.
package x4;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LocalTestingConfig {
	public static final LocalTestingConfig DEFAULT = new Builder ().build ();
	public final Map<String, Integer> splitInstallErrorCodes;

	private LocalTestingConfig (Map<String, Integer> splitInstallErrorCodes) {
		this.splitInstallErrorCodes = Collections.unmodifiableMap (splitInstallErrorCodes);
	}

	public static final class Builder {
		public final Map<String, Integer> splitInstallErrorCodes = new HashMap<> ();

		public LocalTestingConfig build () {
			return new LocalTestingConfig (new HashMap<> (splitInstallErrorCodes));
		}
	}
}
