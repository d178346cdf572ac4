package com.velvotra.core;

/**
 * Names the ad core's log tag.
 */
public final class f_2 {
}
