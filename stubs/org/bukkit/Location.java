// stand-in for the Bukkit API
package org.bukkit;

/**
 * Only a world here; Bukkit's Location also holds coordinates and facing.
 */
public record Location(World world) {}
