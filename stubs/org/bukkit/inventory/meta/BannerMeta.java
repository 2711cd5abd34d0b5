// stand-in for the Bukkit API
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.block.banner.Pattern;

/**
 * Class here; Bukkit's is an interface.
 */
public class BannerMeta extends ItemMeta {

    private List<Pattern> patterns = List.of();

    public List<Pattern> getPatterns() { return patterns; }

    public void setPatterns(List<Pattern> patterns) { this.patterns = patterns; }
}
