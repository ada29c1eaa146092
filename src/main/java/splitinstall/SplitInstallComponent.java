/*
 * Wires the split-install object graph and exposes its top provider as manager. Each provider is
 * wrapped in a CachingProvider unless it already is one. The graph builds two manager factories, a
 * normal one and one built around the local testing directory. A three-input factory receives both
 * of them plus the directory provider, and a TaskRunner is built over that factory.
 */
package splitinstall;

import app.dispatch.TaskRunner;
import h1.DelegatingFactory;
import o4.QuadDependencyFactory;
import o4.SingleDependencyFactory;
import o4.TripleDependencyFactory;
import r4.CachingProvider;
import r4.InstanceProvider;
import v6.ContextFactory;

public final class SplitInstallComponent {
    public final InstanceProvider manager;

    public SplitInstallComponent(ServiceModule module) {
        ContextProvider contextProvider = new ContextProvider(module);
        InstanceProvider contextFactory = new ContextFactory(contextProvider);
        // The instanceof guard stops a CachingProvider from being wrapped twice. The same pattern
        // repeats for each provider below.
        if (!(contextFactory instanceof CachingProvider)) {
            contextFactory = new CachingProvider(contextFactory);
        }
        InstanceProvider delegatingFactory = new DelegatingFactory(module);
        if (!(delegatingFactory instanceof CachingProvider)) {
            delegatingFactory = new CachingProvider(delegatingFactory);
        }
        // Both manager factories share singleFactory, so they both see this one wrapped instance.
        InstanceProvider singleFactory = new SingleDependencyFactory(contextProvider, 2);
        if (!(singleFactory instanceof CachingProvider)) {
            singleFactory = new CachingProvider(singleFactory);
        }
        // Mode 1 makes the loader build an InstalledModulesStore from the context.
        InstanceProvider localTestingConfigLoader = new LocalTestingConfigLoader(contextProvider, 1);
        if (!(localTestingConfigLoader instanceof CachingProvider)) {
            localTestingConfigLoader = new CachingProvider(localTestingConfigLoader);
        }
        InstanceProvider managerFactory = new QuadDependencyFactory(contextFactory, delegatingFactory, singleFactory, localTestingConfigLoader, 4);
        if (!(managerFactory instanceof CachingProvider)) {
            managerFactory = new CachingProvider(managerFactory);
        }
        // The config loader, the testing factory and the three-input factory all share this
        // directory provider.
        InstanceProvider localTestingDirProvider = new LocalTestingDirProvider(contextProvider);
        if (!(localTestingDirProvider instanceof CachingProvider)) {
            localTestingDirProvider = new CachingProvider(localTestingDirProvider);
        }
        // Mode 0 parses the config from the directory. Unlike the other providers, this loader
        // goes to the testing factory unwrapped.
        LocalTestingConfigLoader localTestingConfigLoader2 = new LocalTestingConfigLoader(localTestingDirProvider, 0);
        InstanceProvider testingManagerFactory = new QuadDependencyFactory(contextProvider, localTestingDirProvider, singleFactory, localTestingConfigLoader2, 3);
        if (!(testingManagerFactory instanceof CachingProvider)) {
            testingManagerFactory = new CachingProvider(testingManagerFactory);
        }
        InstanceProvider switchingFactory = new TripleDependencyFactory(managerFactory, testingManagerFactory, localTestingDirProvider, 3);
        if (!(switchingFactory instanceof CachingProvider)) {
            switchingFactory = new CachingProvider(switchingFactory);
        }
        InstanceProvider taskRunner = new TaskRunner(module, switchingFactory);
        if (!(taskRunner instanceof CachingProvider)) {
            taskRunner = new CachingProvider(taskRunner);
        }
        this.manager = taskRunner;
    }
}
