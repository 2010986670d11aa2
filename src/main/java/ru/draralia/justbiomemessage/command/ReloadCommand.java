/*
 * Runs the plugin's reload subcommand: it calls plugin.reload() and then confirms to the sender.
 */
package ru.draralia.justbiomemessage.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.draralia.justbiomemessage.JustBiomeMessage;

public class ReloadCommand implements CommandExecutor {

    private final JustBiomeMessage plugin;

    public ReloadCommand(JustBiomeMessage plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Passes only for exactly one argument equal to reload in any case, so RELOAD also passes;
        // otherwise false lets the caller show the usage text.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }
        plugin.reload();
        sender.sendMessage("Configuration reloaded!");
        return true;
    }
}
