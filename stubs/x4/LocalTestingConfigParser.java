// Stand-in for the feature-delivery internals' parser of local_testing_config.xml into a LocalTestingConfig.
package x4;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import r4.InstanceProvider;
import r4.Logger;

public final class LocalTestingConfigParser {
	public static final Logger logger = new Logger ("LocalTestingConfigParser");
	public final XmlPullParser parser;
	public final LocalTestingConfig.Builder builder = new LocalTestingConfig.Builder ();

	public LocalTestingConfigParser (XmlPullParser parser) {
		this.parser = parser;
	}

	/** Reads up to the end of the current element; each child named name goes to handler, others are skipped. */
	public void readElements (String name, InstanceProvider<?> handler) throws IOException, XmlPullParserException {
		int event;
		while ((event = parser.next ()) != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG) {
				if (parser.getName ().equals (name)) {
					handler.get ();
				} else {
					readElements (null, handler);
				}
			}
		}
	}
}
