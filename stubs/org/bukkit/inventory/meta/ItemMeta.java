// stand-in for the Bukkit API
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public boolean hasLore() { return lore != null && !lore.isEmpty(); }

    public List<String> getLore() { return lore; }

    public void setLore(List<String> lore) { this.lore = lore; }

    /**
     * The flag is ignored; Bukkit refuses out-of-range levels when it is false.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.put(enchantment, level) == null;
    }

    public boolean hasEnchants() { return !enchants.isEmpty(); }

    /**
     * The live map; Bukkit returns an unmodifiable copy.
     */
    public Map<Enchantment, Integer> getEnchants() { return enchants; }

    public void addItemFlags(ItemFlag... flags) { Collections.addAll(this.flags, flags); }
}
