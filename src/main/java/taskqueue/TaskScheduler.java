/*
 * Declares no members; its instances carry no state.
 */
package taskqueue;

public class TaskScheduler {
}
