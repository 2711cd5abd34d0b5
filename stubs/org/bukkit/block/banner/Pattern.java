// stand-in for the Bukkit API
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

/**
 * Accessors are color() and pattern() here, getColor() and getPattern() in Bukkit.
 */
public record Pattern(DyeColor color, PatternType pattern) {}
