// stand-in for the Bukkit API
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    public final List<Sound> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    /**
     * Only records the sound; Bukkit plays it at the location.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void dropItem(Location location, ItemStack item) {
        drops.add(item);
    }
}
