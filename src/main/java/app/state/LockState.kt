/*
 * Top-level marker values for lock handling, each made once from a text label and shared by every
 * user.
 */
package app.state

import k8.v_2 as Symbol

/**
 * Special value to designate unlock fail
 */
val unlockFail = Symbol("UNLOCK_FAIL")

/**
 * Special values for the locked and unlocked states
 */
val locked = Symbol("LOCKED")
val unlocked = Symbol("UNLOCKED")

/**
 * Boxed locked and unlocked states
 */
val lockedState: ValueBox = ValueBox(locked)
/**
 * Both boxes are created once, so code that needs a boxed lock state can share them instead of
 * making a new box each time.
 */
val unlockedState: ValueBox = ValueBox(unlocked)
