// Stand-in for Glide's ResourceDecoder under its shrunk names: a() handles, b() decode.
package app.load;

import app.data.DataFetcher;

public interface ModelLoader {
	boolean a (Object model, LoadOptions options);

	DataFetcher b (Object model, int width, int height, LoadOptions options);
}
