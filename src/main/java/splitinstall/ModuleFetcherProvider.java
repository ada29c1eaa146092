/*
 * A single-method supplier, for code that takes its ModuleFetcher indirectly.
 */
package splitinstall;

/**
 * Supplies the ModuleFetcher to use.
 */
public interface ModuleFetcherProvider {
    ModuleFetcher getModuleFetcher();
}
