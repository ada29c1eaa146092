// Stand-in for the ad SDK's shrunk request, task-queue, JS-engine holder and error-source internals (z_2, i4_2, n0_2, zzfem): plain.
package com.google.android.gms.internal.ads

import ads.JsEngine
import ads.QueuedTask

class z_2 { @JvmField var e: Any? = null }

class zzfem

class n0_2 {
    @JvmField val a = Any()
    @JvmField var g: JsEngine? = null
    @JvmField var h = 0
}

/** A task queue: [a] runs the head task when the queue is started ([e] == 1). */
class i4_2 {
    @JvmField val c = java.util.ArrayDeque<QueuedTask>()
    @JvmField var d: Any? = null
    @JvmField var e = 0

    fun a() { d = c.pollFirst() }
}
