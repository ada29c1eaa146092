package lansatix.util;

import s0.a_2;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public
class CustomGlide extends a_2 {

}
