// Stand-in for Kotlin's shrunk no-argument function type (v7.a_2, b = invoke), as c_2 names it.
package v7

fun interface a_2<R> {
    fun b(): R
}
