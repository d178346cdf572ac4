package config;

/**
 * The config a holder keeps; the holder only passes it along.
 */
public class ConfigData {
}
