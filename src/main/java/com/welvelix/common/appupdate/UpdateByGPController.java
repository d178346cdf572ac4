package com.welvelix.common.appupdate;

import logging.Logger2;

/**
 * Updates the app through Google Play; its callbacks log under this logger.
 */
public final class UpdateByGPController {
    public static final Logger2 LOGGER = Logger2.create(UpdateByGPController.class);

    private UpdateByGPController() {
    }
}
