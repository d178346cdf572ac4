package appconfig;

/**
 * A source of the application's config values.
 */
public interface ConfigSource {
}
