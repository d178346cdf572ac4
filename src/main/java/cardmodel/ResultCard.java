package cardmodel;

/**
 * One card of a task-result list. Priority 1 cards are picked before the rest.
 */
public abstract class ResultCard {
    public int priority;
}
