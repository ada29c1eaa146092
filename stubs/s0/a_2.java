// Stand-in name (shrunk s0.a) for Glide's AppGlideModule, which CustomGlide extends.
package s0;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
}
