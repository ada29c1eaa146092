// Stand-in for the maker's network library's call callback (shrunk name b9.e_2): the response or the failure.
package b9;

public interface e_2<T> {
    void onResponse(r_2<T> response, s_2 call);

    void onFailure(Throwable throwable);
}
