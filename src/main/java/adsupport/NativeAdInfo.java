/*
 * An immutable set of resource ids: the layout a native ad uses and the ids of the views in it for
 * media, icon, title, body, options and call to action.
 */
package adsupport;

/**
 * The layout a native ad is drawn in and the ids of its asset views.
 */
public final class NativeAdInfo {
    public final int layoutId;
    public final int mediaContentViewGroupId;
    public final int iconImageViewId;
    public final int titleTextViewId;
    public final int bodyTextViewId;
    public final int optionsContentViewGroupId;
    public final int callToActionButtonId;

    /**
     * All arguments are ints taken by position, so swapping two ids compiles but binds the wrong
     * view.
     */
    public NativeAdInfo(int layoutId, int mediaContentViewGroupId, int iconImageViewId, int titleTextViewId,
                        int bodyTextViewId, int optionsContentViewGroupId, int callToActionButtonId) {
        this.layoutId = layoutId;
        this.mediaContentViewGroupId = mediaContentViewGroupId;
        this.iconImageViewId = iconImageViewId;
        this.titleTextViewId = titleTextViewId;
        this.bodyTextViewId = bodyTextViewId;
        this.optionsContentViewGroupId = optionsContentViewGroupId;
        this.callToActionButtonId = callToActionButtonId;
    }
}
