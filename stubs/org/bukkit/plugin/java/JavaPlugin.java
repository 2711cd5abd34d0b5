// stand-in for the Bukkit API
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {

    private boolean enabled;

    public void onEnable() {}

    public void onDisable() {}

    public boolean isEnabled() { return enabled; }

    // as the server does: enabled first, then onEnable, or onDisable
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public Server getServer() { return Bukkit.getServer(); }

    // the server reads the name from plugin.yml; the stand-in uses the main class name, which matches it
    public String getName() { return getClass().getSimpleName(); }
}
