/*
 * Runs the plugin end to end through the console-driven Server. A test may first write config.yml
 * into a temporary folder, then feed console lines. Each check compares all output so far, since
 * the stream is never cleared.
 */
package ru.draralia.justbiomemessage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JustBiomeMessageTest {
    /**
     * PLAINS is the enable line plus the title Steve gets on his first move into an unset block,
     * which reads as plains.
     */
    private static final String ON = "INFO: JustBiomeMessage enabled!\n", PLAINS = ON + "[Steve] title: §aWelcome to §e§fPlains\n";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private void config(String yaml) throws IOException {
        Path file = dir.getRoot().toPath().resolve("plugins/JustBiomeMessage/config.yml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, yaml);
    }

    private String console(String... lines) throws Exception {
        // The server is built on first use, so any config() written earlier is in place when the
        // constructor enables the plugin.
        if (server == null) server = new Server(dir.getRoot().toPath(), new PrintStream(out, true, UTF_8));
        server.console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString(UTF_8);
    }

    @Test
    public void startWritesDefaultConfigAndStopDisables() throws Exception {
        console("move Steve 1 64 0");
        server.shutdown();
        assertEquals(PLAINS + "INFO: JustBiomeMessage disabled!\n", out.toString(UTF_8));
    }

    @Test
    public void titleOnlyForNewBlockAndNewBiome() throws Exception {
        // Moves within block 1 and to plains block 2 print nothing; only block 3, DARK_FOREST,
        // gives a title.
        assertEquals(PLAINS + "[Steve] title: §aWelcome to §e§fDark Forest\n",
                console("biome 3 64 0 DARK_FOREST", "move Steve 1 64 0", "move Steve 1.9 64 0.5", "move Steve 2 64 0", "move Steve 3 64 0"));
    }

    @Test
    public void actionBarOrChatWhereItThrows() throws Exception {
        config("display_type: ActionBar\nmessage_format: '&a%biome%'");
        console("move Steve 1 64 0");
        // Alex keeps the base Spigot, whose sendMessage throws, so his action bar falls back to
        // chat.
        server.move(server.new ConsolePlayer("Alex") {
            public Spigot spigot() { return new Spigot(); }
        }, 1, 64, 0);
        assertEquals(ON + "[Steve] action bar: §fPlains\n[Alex] chat: §a§fPlains\n", out.toString(UTF_8));
    }

    @Test
    public void customNamesAndUnknownKey() throws Exception {
        config("biome_names:\n  nowhere: x\n  plains: '&bGreen'");
        // The unknown key nowhere warns before the enable line, and plains takes the custom name.
        assertEquals("WARNING: Unknown biome: nowhere\n" + ON + "[Steve] title: §aWelcome to §e§bGreen\n", console("move Steve 1 64 0"));
    }

    @Test
    public void caveIsSilentAndKeepsLastBiome() throws Exception {
        config("show_in_caves: false");
        // Steve starts in plains block 2 with a title and enters the cave at block 1 silently.
        // Block 3 prints nothing, since plains stayed his last biome.
        assertEquals(PLAINS, console("biome 1 64 0 LUSH_CAVES", "move Steve 2 64 0", "move Steve 1 64 0", "move Steve 3 64 0"));
    }

    @Test
    public void reloadRereadsConfigAndOtherArgumentsShowUsage() throws Exception {
        console("move Steve 1 64 0");
        config("display_type: bar\nonly_on_new_biome: false\nmessage_format: '%biome%'");
        // jbm alone prints usage, and y 65 is a new block in the same biome, so it is silent.
        // After the reload, with only_on_new_biome false, y 66 gives an action bar.
        assertEquals(PLAINS + "/jbm reload\nINFO: Configuration reloaded!\nConfiguration reloaded!\n[Steve] action bar: §fPlains\n",
                console("jbm", "move Steve 1 65 0", "justbiomemessage RELOAD", "move Steve 1 66 0"));
    }
}
