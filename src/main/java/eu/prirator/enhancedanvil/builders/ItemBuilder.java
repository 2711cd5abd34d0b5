/*
 * Builds an ItemStack by changing the one ItemMeta taken when the builder is made; each setter
 * returns the builder for chaining, and build() stores that meta on the item.
 */
package eu.prirator.enhancedanvil.builders;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step; build() writes the meta back.
 */
public class ItemBuilder {

    private final ItemStack item;
    /**
     * Protected so subclasses can cast it to their own meta type, as BannerBuilder does.
     */
    protected final ItemMeta meta;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
        meta = item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    // an enchantment with its line hidden, so the item shows only the glint
    public ItemBuilder addGlow() {
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    public ItemBuilder hideItemFlags() {
        meta.addItemFlags(ItemFlag.values());
        return this;
    }

    /**
     * Returns the same ItemStack on every call, so a later setter followed by build() also changes
     * items already handed out.
     */
    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
