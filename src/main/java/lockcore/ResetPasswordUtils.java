package lockcore;

import core.AppLockConstants;

/**
 * The seed the security answer is encrypted with, the same as AppLockConstants.securityAnswerKey.
 */
public final class ResetPasswordUtils {
    public static final String SEED_INT = AppLockConstants.securityAnswerKey;
}
