// Stand-in for the asset-delivery internals' location of an installed asset pack.
package o4;

public final class b0_2 {
	public final int packStorageMethod;
	public final String path;
	public final String assetsPath;

	public b0_2 (int packStorageMethod, String path, String assetsPath) {
		this.packStorageMethod = packStorageMethod;
		this.path = path;
		this.assetsPath = assetsPath;
	}
}
