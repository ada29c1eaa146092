// Stand-in for Glide's Resource under its shrunk names: c() class, get(), b() size, a() recycle.
package app.data;

public interface DataFetcher<Z> {
	Class<Z> c ();

	Z get ();

	int b ();

	void a ();
}
