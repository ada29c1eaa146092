// Stand-in for the maker's network library's response (shrunk name b9.r_2): b is the parsed body.
package b9;

public class r_2<T> {
    public final T b;

    public r_2(T body) {
        this.b = body;
    }
}
