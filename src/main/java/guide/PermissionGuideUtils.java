package guide;

import logging.Logger2;

/**
 * Shared bits of the permission guides.
 */
public final class PermissionGuideUtils {
    public static final Logger2 logger = Logger2.forClass(PermissionGuideUtils.class);

    private PermissionGuideUtils() {
    }
}
