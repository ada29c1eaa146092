package callback

/** A listener of the loading dialog; its callers pass none. */
interface DialogCallback
