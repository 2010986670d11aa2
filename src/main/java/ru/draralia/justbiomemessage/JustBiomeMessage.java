/*
 * Plugin entry point that wires the config, the biome listener and the reload command together. On
 * enable it stores a static reference to itself and loads the configuration before registering
 * anything else. Listeners and message sending can therefore read settings from the first event.
 * MessageSender reaches the settings through the static instance.
 */
package ru.draralia.justbiomemessage;

import org.bukkit.plugin.java.JavaPlugin;

import ru.draralia.justbiomemessage.command.ReloadCommand;
import ru.draralia.justbiomemessage.moduls.BiomeListener;
import ru.draralia.justbiomemessage.moduls.ConfigManager;

public final class JustBiomeMessage extends JavaPlugin {

    private static JustBiomeMessage instance;
    private ConfigManager configManager;

    @Override
    public void onEnable() {
        // Set first because MessageSender reads it through getInstance while handling moves.
        instance = this;

        this.configManager = new ConfigManager(this);
        this.configManager.loadConfig();

        // Регистрация ивентов
        getServer().getPluginManager().registerEvents(new BiomeListener(this), this);

        // Регистрация команд
        if (getCommand("justbiomemessage") != null) {
            // getCommand returns null when the command is not declared in plugin.yml, so each name
            // is wired only if it exists.
            getCommand("justbiomemessage").setExecutor(new ReloadCommand(this));
        }
        if (getCommand("jbm") != null) {
            getCommand("jbm").setExecutor(new ReloadCommand(this));
        }

        getLogger().info("JustBiomeMessage enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("JustBiomeMessage disabled!");
    }

    public static JustBiomeMessage getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
    
    /**
     * The null check covers a call made before onEnable has built the manager.
     */
    public void reload() {
        if (this.configManager != null) {
            this.configManager.loadConfig();
        }
        getLogger().info("Configuration reloaded!");
    }
}
