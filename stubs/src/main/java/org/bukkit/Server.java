// Stand-in of the Bukkit API: the host, started from the console.
package org.bukkit;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.*;
import org.bukkit.block.Biome;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<UUID, Location> locations = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private final PrintStream out;
    private final JavaPlugin plugin;

    public Server(Path dir, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new PluginCommand(c.get("usage"))));
        logger.setFilter(record -> {
            out.println(record.getLevel() + ": " + record.getMessage());
            return false;
        });
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, dir.resolve("plugins/" + yml.get("name") + "/config.yml"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of(""), System.out);
        server.console(new BufferedReader(new InputStreamReader(System.in)));
        server.shutdown();
    }

    public void console(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("biome")) {
                world.setBiome(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Biome.valueOf(w[4]));
            } else if (w[0].equals("move")) {
                move(new ConsolePlayer(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            } else if (commands.containsKey(w[0])) {
                // Only exact names from plugin.yml are dispatched here, without Bukkit's alias
                // lookup, and unknown lines are ignored silently.
                commands.get(w[0]).execute(out::println, w[0], Arrays.copyOfRange(w, 1, w.length));
            }
        }
    }

    public void move(Player player, double x, double y, double z) {
        Location to = new Location(world, x, y, z);
        // A player's first move starts from 0, 64, 0 here, not from a real position.
        PlayerMoveEvent event = new PlayerMoveEvent(player, locations.getOrDefault(player.getUniqueId(), new Location(world, 0, 64, 0)), to);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) locations.put(player.getUniqueId(), to);
    }

    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return pluginManager; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void shutdown() { plugin.onDisable(); }

    public class ConsolePlayer implements Player {
        private final String name;

        public ConsolePlayer(String name) { this.name = name; }

        private void show(String kind, String text) { out.println("[" + name + "] " + kind + ": " + text); }

        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
        public void sendMessage(String message) { show("chat", message); }
        /**
         * Only the title is shown; subtitle and fade times are ignored, while Bukkit sends them
         * all.
         */
        public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { show("title", title); }

        public Spigot spigot() {
            return new Spigot() {
                public void sendMessage(ChatMessageType position, BaseComponent... components) {
                    show("action bar", TextComponent.toLegacyText(components));
                }
            };
        }
    }
}
