package exoplayer;

/**
 * The older player; holds the controls it currently offers.
 */
public class LegacyPlayerImpl {
    public Object controls;
}
