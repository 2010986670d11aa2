/*
 * Builds the biome message from the configured format and shows it to one player as a title or in
 * the action bar. The format is read through the plugin's static instance, so this only works once
 * the plugin is enabled.
 */
package ru.draralia.justbiomemessage.moduls;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.draralia.justbiomemessage.JustBiomeMessage;

public class MessageSender {

    public static void sendBiomeMessage(Player player, String biomeName, boolean useTitle) {
        // Формат сообщения берём из ConfigManager через инстанс плагина
        // Replaced before translation, so & codes inside the biome name are converted too.
        String msg = JustBiomeMessage.getInstance().getConfigManager().getMessageFormat().replace("%biome%", biomeName);
        msg = ChatColor.translateAlternateColorCodes('&', msg);

        if (useTitle) {
            // Fade-in 10, stay 40 and fade-out 10 are in ticks: 0.5 s, 2 s and 0.5 s at 20 ticks
            // per second.
            player.sendTitle(msg, "", 10, 40, 10);
        } else {
            sendActionBar(player, msg);
        }
    }

    private static void sendActionBar(Player player, String message) {
        try {
            // The legacy colour codes are converted to components for the action bar. If this
            // throws, the message goes to chat instead.
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
        } catch (Exception e) {
            player.sendMessage(message);
        }
    }
}
