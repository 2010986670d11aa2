/*
 * Caches the plugin's config file in fields and a biome-to-name map. loadConfig must run before
 * any getter is read, and each call replaces every value, so the same method serves both startup
 * and reload. getBiomeDisplayName prefers a custom name from biome_names, with & colour codes
 * translated. Otherwise it builds a title-cased name from the enum constant.
 */
package ru.draralia.justbiomemessage.moduls;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

    private final JavaPlugin plugin;
    private String messageFormat;
    private boolean onlyOnNewBiome;
    private boolean useTitle;
    private boolean showInCaves;
    private Map<Biome, String> customBiomeNames;

    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.customBiomeNames = new HashMap<>();
    }

    public void loadConfig() {
        // Создаем конфиг если его нет
        plugin.saveDefaultConfig();
        // Re-reads the file from disk so edits made after startup take effect on reload.
        plugin.reloadConfig();

        FileConfiguration config = plugin.getConfig();

        // Загружаем основные настройки
        this.messageFormat = config.getString("message_format", "&aWelcome to &e%biome%");
        this.onlyOnNewBiome = config.getBoolean("only_on_new_biome", true);
        // Any value other than "title", ignoring case, selects the action bar.
        this.useTitle = config.getString("display_type", "title").equalsIgnoreCase("title");
        this.showInCaves = config.getBoolean("show_in_caves", true);

        // Загружаем название биомов
        this.customBiomeNames.clear();
        if (config.contains("biome_names")) {
            // Only the direct children of biome_names are read.
            for (String key : config.getConfigurationSection("biome_names").getKeys(false)) {
                String value = config.getString("biome_names." + key);
                if (value != null) {
                    try {
                        // Keys are upper-cased for the enum lookup, so "dark_forest" matches
                        // DARK_FOREST. An unknown key throws, is logged and skipped, and the
                        // remaining entries still load.
                        Biome biome = Biome.valueOf(key.toUpperCase());
                        this.customBiomeNames.put(biome, value);
                    } catch (IllegalArgumentException e) {
                        plugin.getLogger().warning("Unknown biome: " + key);
                    }
                }
            }
        }
    }

    public String getMessageFormat() { return messageFormat; }
    public boolean isOnlyOnNewBiome() { return onlyOnNewBiome; }
    public boolean isUseTitle() { return useTitle; }
    public boolean isShowInCaves() { return showInCaves; }
    
    /**
     * Custom names come back already translated. Generated names keep a raw "&f" that
     * MessageSender translates after substitution.
     */
    public String getBiomeDisplayName(Biome biome) {
        if (customBiomeNames.containsKey(biome)) {
            return ChatColor.translateAlternateColorCodes('&', customBiomeNames.get(biome));
        }
        // Дефолтная генерация имени (например PLAINS -> Plains)
        String name = biome.name().toLowerCase().replace('_', ' ');
        StringBuilder sb = new StringBuilder();
        // For example, SNOWY_TAIGA becomes "snowy taiga" and then "Snowy Taiga".
        for (String word : name.split(" ")) {
            // Skips empty pieces that consecutive underscores would produce.
            if (word.length() > 0) {
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
            }
        }
        // trim removes the space left after the last word.
        return "&f" + sb.toString().trim(); // &f = белый
    }
}
