/*
 * Single-method contract that returns a raw set of modules.
 */
package splitinstall;

import java.util.Set;

public interface ModuleSetProvider {
    Set getModules();
}
