package ru.draralia.justbiomemessage.moduls;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import ru.draralia.justbiomemessage.JustBiomeMessage;

public class BiomeListener implements Listener {

    private final JustBiomeMessage plugin;
    // Храним последний биом игрока (UUID -> Biome)
    private final Map<UUID, Biome> lastBiomeMap = new HashMap<>();

    public BiomeListener(JustBiomeMessage plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR runs after other plugins have decided, and cancelled moves are skipped, so only
     * moves that really happen are announced.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        Location from = event.getFrom();
        Location to = event.getTo();

        // The destination can be null, so there is no block to read.
        if (to == null) return;

        // Оптимизация: проверяем изменение блока, а не пикселя
        if (from.getBlockX() == to.getBlockX() && 
            from.getBlockY() == to.getBlockY() && 
            from.getBlockZ() == to.getBlockZ()) {
            // Moves inside one block, such as turning the head, end here before any biome lookup.
            return;
        }

        Biome currentBiome = to.getBlock().getBiome();
        
        // Проверка на пещеры
        // Returns before the map update, so the last biome stays the surface one: climbing out of
        // a cave into the same biome is not announced again.
        if (isCaveBiome(currentBiome) && !plugin.getConfigManager().isShowInCaves()) {
            return;
        }

        UUID uuid = player.getUniqueId();
        Biome lastBiome = lastBiomeMap.get(uuid);

        // Если настройка "только новый биом" включена, и биом не изменился - выходим
        if (plugin.getConfigManager().isOnlyOnNewBiome() && lastBiome != null && lastBiome.equals(currentBiome)) {
            // With only_on_new_biome off, every change of block sends the message again.
            return;
        }

        // Обновляем данные
        lastBiomeMap.put(uuid, currentBiome);

        // Отправляем сообщение
        String biomeName = plugin.getConfigManager().getBiomeDisplayName(currentBiome);
        MessageSender.sendBiomeMessage(player, biomeName, plugin.getConfigManager().isUseTitle());
    }
    
    private boolean isCaveBiome(Biome biome) {
        String name = biome.name().toLowerCase();
        // Matches the lowercased enum name; DRIPSTONE_CAVES and LUSH_CAVES already contain "cave".
        return name.contains("cave") || name.contains("underground") || name.equals("deep_dark") || name.equals("dripstone_caves") || name.equals("lush_caves");
    }
}
