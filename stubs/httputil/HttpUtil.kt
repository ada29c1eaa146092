// Stand-in for the HTTP client's utility constants that TaskRunner's kind 24 reads.
package httputil

object HttpUtil {
    @JvmField
    val UTF_8: java.nio.charset.Charset = Charsets.UTF_8
}
