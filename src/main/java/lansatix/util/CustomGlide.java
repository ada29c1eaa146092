/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default options apply.
 */
package lansatix.util;

import com.bumptech.glide.module.AppGlideModule;

public
class CustomGlide extends AppGlideModule {

}
