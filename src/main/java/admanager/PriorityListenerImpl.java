/*
 * Implements the method-less marker AdPriorityListener and only holds a final back-reference to
 * its AdManager, set once in the constructor.
 */
package admanager;

import ads.facebook.AdPriorityListener;
import ads.manager.AdManager;

/** The priority listener an AdManager installs on the Facebook native manager; owner is that AdManager. */
public class PriorityListenerImpl implements AdPriorityListener {
    public final AdManager owner;

    public PriorityListenerImpl(AdManager owner) {
        this.owner = owner;
    }
}
