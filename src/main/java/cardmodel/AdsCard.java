package cardmodel;

/**
 * The native ad card of a task-result list, shown for the ad scene.
 */
public class AdsCard extends ResultCard {
    public String adScene;
}
