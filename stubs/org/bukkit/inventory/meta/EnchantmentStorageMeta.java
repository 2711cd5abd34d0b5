// stand-in for the Bukkit API
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {

    private final Map<Enchantment, Integer> stored = new HashMap<>();

    /**
     * The flag is ignored; Bukkit refuses out-of-range levels when it is false.
     */
    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return stored.put(enchantment, level) == null;
    }

    public Map<Enchantment, Integer> getStoredEnchants() { return stored; }
}
