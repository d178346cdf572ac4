/*
 * Holds only this class's logger and declares nothing else.
 */
package toast;

import logging.Logger2;

public final class ToastUtils {
    public static final Logger2 LOG = Logger2.forClass(ToastUtils.class);
}
