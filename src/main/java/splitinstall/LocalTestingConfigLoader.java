/*
 * Supplies one of two objects from a source provider, chosen by a mode fixed at construction. Mode
 * 0 treats the source as a directory and parses local_testing_config.xml in it into a config,
 * using the default when the file is missing or cannot be read or parsed. Other modes treat the
 * source as a context provider and build a preferences-backed module store.
 */
package splitinstall;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import h1.DelegatingFactory;
import r4.InstanceProvider;
import x4.LocalTestingConfig;
import x4.LocalTestingConfigParser;

public final class LocalTestingConfigLoader implements InstanceProvider {
    public final int mode;
    public final InstanceProvider source;

    public LocalTestingConfigLoader(InstanceProvider source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Mode 0 reads the local testing config; any other mode creates the module store.
        switch (this.mode) {
            case 0:
                // In this mode the source must return a File or null. Any other type fails this
                // cast, which sits outside every catch below.
                File file = (File) this.source.get();
                LocalTestingConfig config = null;
                // A null directory leaves config null, so get returns null instead of the default.
                if (file != null) {
                    File configFile = new File(file, "local_testing_config.xml");
                    if (!configFile.exists()) {
                        // A missing file is not treated as an error: it gives the default and
                        // nothing is logged.
                        config = LocalTestingConfig.DEFAULT;
                    } else {
                        try {
                            FileReader fileReader = new FileReader(configFile);
                            try {
                                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                parser.setInput(fileReader);
                                LocalTestingConfigParser configParser = new LocalTestingConfigParser(parser);
                                while (true) {
                                    int next = configParser.parser.next();
                                    // The loop stops at the first end tag or at the end of input.
                                    if (next == XmlPullParser.END_TAG || next == XmlPullParser.END_DOCUMENT) {
                                        break;
                                    }
                                    // Any root element other than
                                    // local-testing-config throws, and the catch below turns that
                                    // into DEFAULT.
                                    if (configParser.parser.getEventType() == XmlPullParser.START_TAG) {
                                        if (!configParser.parser.getName().equals("local-testing-config")) {
                                            throw new XmlPullParserException(String.format("Expected '%s' tag but found '%s'.", "local-testing-config", configParser.parser.getName()), configParser.parser, null);
                                        }
                                        // Reading happens only on a start tag whose name passed
                                        // the check. Text and other events are passed over by the
                                        // loop.
                                        configParser.readElements("split-install-errors", new DelegatingFactory(configParser));
                                    }
                                }
                                // Reached only after the loop breaks on an end tag or at end of
                                // input, so a file that parses yields whatever the builder holds.
                                config = configParser.builder.build();
                            } catch (Throwable error) {
                                // On any failure the reader is closed first. An error from close
                                // is swallowed and the original error is rethrown, so the outer
                                // catch logs the real cause.
                                try {
                                    fileReader.close();
                                } catch (Throwable closeError) {
                                }
                                throw error;
                            }
                            // Closed here on the success path. If close throws IOException, the
                            // outer catch still swaps in the default.
                            fileReader.close();
                        } catch (IOException | XmlPullParserException | RuntimeException e) {
                            LocalTestingConfigParser.logger.error("%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.getMessage());
                            config = LocalTestingConfig.DEFAULT;
                        }
                    }
                }
                return config;
            default:
                // Here the source must be a ContextProvider, and the store receives its context.
                Context context = ((ContextProvider) this.source).getContext();
                return new InstalledModulesStore(context);
        }
    }
}
