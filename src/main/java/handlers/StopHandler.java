package handlers;

/** Handles a stop request. */
public class StopHandler {
}
