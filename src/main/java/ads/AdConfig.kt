/*
 * Declares the contract for ad enablement, settings loading, event log and price.
 */
package ads

import config.AdSettings
import events.EventLog

public interface AdConfig {
    public fun isEnabled(): Boolean?

    public suspend fun loadSettings(): AdSettings?

    public fun getEvents(): EventLog?

    public fun getPrice(): Double?
}
