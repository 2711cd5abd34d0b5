/*
 * Plugin entry point that exposes itself through a static accessor and, on enable, starts the
 * loading chain that registers the recipe and listeners.
 */
package eu.prirator.enhancedanvil;

import eu.prirator.enhancedanvil.handlers.LoadingHandler;

import org.bukkit.plugin.java.JavaPlugin;

public final class EnhancedAnvil extends JavaPlugin {

    static EnhancedAnvil plugin;

    @Override
    public void onEnable() {
        LoadingHandler.getInstance();
    }

    @Override
    public void onDisable() {
    }

    public EnhancedAnvil() {
        // Set during construction, so getInstance already works before onEnable runs.
        plugin = this;
    }

    public static EnhancedAnvil getInstance() {
        return plugin;
    }
}
