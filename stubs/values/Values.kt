// Stand-in for the shrunk immutable-map internals that TaskRunner's kind 19 names: plain.
package values

class Value

class ValueMap(private val entries: MutableMap<String, Value> = HashMap()) {
    fun copy() = ValueMap(HashMap(entries))
    fun put(key: String, value: Value) { entries[key] = value }
}

interface ValueMapper { fun apply(value: Value): ValueMap }
