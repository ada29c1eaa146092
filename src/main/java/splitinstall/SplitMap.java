package splitinstall;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SplitMap {
    public final Map entries;

    public SplitMap(Map map) {
        this.entries = map;
    }

    /**
     * For every outer key, collects the values whose inner key is in keys, keeping keys
     * whose result is empty. Example: {b={a=c, x=y}} filtered by [a] gives {b=[c]}.
     */
    public final Map filter(Collection keys) {
        HashMap hashMap = new HashMap();
        for (String str : (Set<String>) this.entries.keySet()) {
            Set set;
            if (!this.entries.containsKey(str)) {
                set = Collections.emptySet();
            } else {
                HashSet hashSet = new HashSet();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries.get(str)).entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        hashSet.add((String) entry.getValue());
                    }
                }
                set = Collections.unmodifiableSet(hashSet);
            }
            hashMap.put(str, set);
        }
        // The returned outer map is mutable, but each inner set is unmodifiable.
        return hashMap;
    }
}
