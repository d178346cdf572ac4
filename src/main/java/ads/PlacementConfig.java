package ads;

/** The native ad placement of a task result screen. */
public final class PlacementConfig extends AdPresenterInfo {
    public PlacementConfig(String placement) {
        super(placement);
    }
}
