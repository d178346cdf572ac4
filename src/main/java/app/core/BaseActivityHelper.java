/*
 * Abstract JobIntentService base that adds no members of its own.
 */
package app.core;

import androidx.core.app.JobIntentService;

public abstract class BaseActivityHelper extends JobIntentService {
}
