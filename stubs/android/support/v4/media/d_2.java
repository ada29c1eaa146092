// Stand-in for a shrunk string-builder helper (R8 outlined "new StringBuilder(s)") that TaskRunner's marker-file kind calls.
package android.support.v4.media;

public final class d_2 {
	public static StringBuilder a (String start) {
		return new StringBuilder (start);
	}
}
