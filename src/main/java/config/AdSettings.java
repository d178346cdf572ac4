package config;

/**
 * The ad settings an AdConfig loads.
 */
public final class AdSettings {
}
