// Stand-in for a shrunk feature-delivery handler: reads a split-install-errors element and its entries into the parser's builder.
package h1;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import r4.InstanceProvider;
import x4.LocalTestingConfigParser;

public final class DelegatingFactory implements InstanceProvider<Object> {
	private final LocalTestingConfigParser configParser;
	private splitinstall.ServiceModule module;

	public DelegatingFactory (LocalTestingConfigParser configParser) {
		this.configParser = configParser;
	}

	/** Built from the dependency module, it provides the module's Context. */
	public DelegatingFactory (splitinstall.ServiceModule module) {
		this ((LocalTestingConfigParser) null);
		this.module = module;
	}

	@Override
	public Object get () {
		if (module != null) {
			return module.context;
		}
		XmlPullParser parser = configParser.parser;
		try {
			if (parser.getName ().equals ("split-install-errors")) {
				configParser.readElements ("split-install-error", this);
			} else {
				configParser.builder.splitInstallErrorCodes.put (parser.getAttributeValue (null, "module"), Integer.parseInt (parser.getAttributeValue (null, "errorCode")));
				configParser.readElements (null, this);
			}
		} catch (IOException | XmlPullParserException e) {
			throw new IllegalStateException (e);
		}
		return null;
	}
}
