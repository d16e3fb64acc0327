package coreview;

/** A scrolling view that motion flings drive, as TypedHolder wraps NestedScrollView. */
public interface FlingTarget {
    float getVerticalScrollFactor();

    void abortScroll();

    boolean onFling(float velocity);
}
