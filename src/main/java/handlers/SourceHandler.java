package handlers;

/**
 * Handles what a source reports.
 */
public interface SourceHandler {
}
