// Stand-in: a second name for app.data.DataFetcher (Glide's Resource), used by IdentityTransformation.
package fetching;

public interface DataFetcher<T> extends app.data.DataFetcher<T> {
}
