// Stand-in for the HTTP client's response body and media type (DialogDetailBindingBase is a renamed media type) that TaskRunner's kind 24 reads.
package http

import java.io.InputStream
import java.io.Reader
import java.nio.charset.Charset

class DialogDetailBindingBase(private val charset: Charset?) {
    fun charset(fallback: Charset): Charset = charset ?: fallback
}

class HttpBody(private val stream: InputStream, private val type: DialogDetailBindingBase?) {
    @JvmField var reader: Reader? = null

    fun source() = Source()
    fun contentType() = type

    inner class Source { fun inputStream() = stream }
}
