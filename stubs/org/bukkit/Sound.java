// stand-in for the Bukkit API
package org.bukkit;

/**
 * Bukkit has many more sounds.
 */
public enum Sound { BLOCK_ANVIL_USE }
