// stand-in for the Bukkit API
package org.bukkit;

/**
 * Only four of Bukkit's sixteen dye colours.
 */
public enum DyeColor { BLACK, GREEN, LIGHT_GRAY, RED }
