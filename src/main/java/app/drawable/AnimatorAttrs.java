/*
 * Holds a fixed public static array of six integer attribute identifiers.
 */
package app.drawable;

public final class AnimatorAttrs {
    public static final int[] attrs = new int[] { 2130903580, 2130903584,
                                                  2130903784, 2130903789,
                                                  2130903795, 2130903799 };
}
