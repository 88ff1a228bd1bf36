package com.app.fire.known.utils;

/**
 * Same helpers as home.utils.Utils.
 */
public class Utils extends com.app.fire.home.utils.Utils {
}
