package ads;

/** Names the native ad placement a task result screen shows its ad card from. */
public class AdPresenterInfo {
    public final String presenter;

    public AdPresenterInfo(String presenter) {
        this.presenter = presenter;
    }
}
