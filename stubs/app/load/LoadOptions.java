// Stand-in for Glide's Options under the name FileModelLoader uses.
package app.load;

public final class LoadOptions {
}
