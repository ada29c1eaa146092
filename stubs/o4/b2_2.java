// Stand-in for the asset-delivery internals' pack load task: storage (a), state mapper (b) and executor (d) sources.
package o4;

public final class b2_2 {
	public x_2 a;
	public Source b;
	public Source d;

	public interface Source {
		Object zza_4 ();
	}
}
