// stand-in for the Bukkit API
package org.bukkit.inventory;

/**
 * Bukkit has more flags.
 */
public enum ItemFlag { HIDE_ATTRIBUTES, HIDE_ENCHANTS, HIDE_POTION_EFFECTS }
