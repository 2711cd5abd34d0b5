// stand-in for the Bukkit API
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;
    private short durability;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() { return type; }

    public boolean hasItemMeta() { return meta != null; }

    // a new meta of the type's kind until one is set
    public ItemMeta getItemMeta() {
        // Gives the stored meta itself; Bukkit gives a copy, so edits need setItemMeta.
        if (meta != null) return meta;
        if (type == Material.ENCHANTED_BOOK) return new EnchantmentStorageMeta();
        return type.name().endsWith("_BANNER") ? new BannerMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }
}
