// Stand-in for the shrunk result holder that TaskRunner's kind 6 delivers.
package result

class ResultHolder(private val value: Any?) { fun get() = value }
