// Stand-in for the HTTP client's response-body converter interface that TaskRunner's kind 24 implements.
package convert

interface ResponseConverter { fun convert(value: Any?): Any? }
