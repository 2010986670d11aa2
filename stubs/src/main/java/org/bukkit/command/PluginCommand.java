// Stand-in of the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!executor.onCommand(sender, this, commandLabel, args)) sender.sendMessage(usage.replace("<command>", commandLabel));
        // Always true here, while Bukkit returns the executor's result.
        return true;
    }
}
