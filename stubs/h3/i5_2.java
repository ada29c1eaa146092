// Stand-in for the measurement SDK's task owner that holds the referrer handler (o).
package h3;

public final class i5_2 {
	public w6_2 o;
}
