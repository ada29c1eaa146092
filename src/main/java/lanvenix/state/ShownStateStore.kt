package lanvenix.state

/**
 * Records per showcase id whether it was displayed, so a showcase can be shown only once.
 */
interface ShownStateStore {
    /**
     * Returns whether this showcase id has been displayed before
     */
    fun isShown(showcaseID: String?): Boolean

    /**
     * Marks this showcase id has been displayed
     */
    fun markShown(showcaseID: String?)
}
