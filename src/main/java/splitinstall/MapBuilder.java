/*
 * Collects string values by group and key, then freezes them into a SplitMap of read-only
 * per-group maps.
 */
package splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MapBuilder {
    public final Map entries = new HashMap();

    public final MapBuilder addEntry(String key, String group, String value) {
        // A group's inner map is created on its first entry. A repeated key in the same group
        // replaces the earlier value.
        if (!this.entries.containsKey(group)) {
            this.entries.put(group, new HashMap());
        }
        ((Map) this.entries.get(group)).put(key, value);
        return this;
    }

    public final SplitMap build() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            // Each inner map is copied before wrapping, so later addEntry calls leave an already
            // built SplitMap unchanged.
            hashMap.put((String) entry.getKey(), Collections.unmodifiableMap(new HashMap((Map) entry.getValue())));
        }
        return new SplitMap(Collections.unmodifiableMap(hashMap));
    }
}
