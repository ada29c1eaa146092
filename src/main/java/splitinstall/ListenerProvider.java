package splitinstall;

/**
 * Supplies the ModuleFetcher to use.
 */
public interface ListenerProvider {
    ModuleFetcher getListener();
}
