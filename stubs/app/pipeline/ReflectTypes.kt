// Stand-ins for kotlin.reflect's KProperty, KProperty.Getter and KDeclarationContainer (renamed here).
package app.pipeline

/**
 * Unlike the kotlin.reflect types, these three have no members at all.
 */
interface BaseChain<out V>

interface BaseLink

interface ClassSource
