// Stand-in for FancyShowCaseView's shrunk listener interfaces (animation, dismiss, queue, view inflate).
package u8

interface a_2

interface b_2 {
    fun onDismiss(id: String?)
}

interface c_2

interface d_2
