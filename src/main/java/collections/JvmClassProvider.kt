package collections

import app.pipeline.ClassSource

/**
 * A ClassSource that also exposes its backing Java class.
 */
interface JvmClassProvider : ClassSource {
    /**
     * Returns a [Class] corresponding to this classifier.
     */
    fun getJavaClass(): Class<*>
}
