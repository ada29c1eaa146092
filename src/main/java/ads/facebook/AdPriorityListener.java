package ads.facebook;

/** Marks the object that decides which network goes first (see admanager.PriorityListenerImpl). */
public interface AdPriorityListener {
}
