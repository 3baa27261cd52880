/*
 * Each test loads the plug-in from the test class path into a fresh plugins folder, feeds console
 * lines through run and compares everything printed with an exact transcript. Players print each
 * change and message they receive, so the expected text also fixes the order of calls. Permissions
 * exist only where a "perm" line grants them.
 */
package me.ralretor.morecommandsplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in in the stand-in server as its start does, and runs console lines through it.
 */
class MoreCommandsPluginTest {
    /**
     * A new temporary folder for each test, so config.yml starts absent and the first enable
     * writes it.
     */
    @TempDir
    Path plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private StandInServer host;

    @BeforeEach
    void start() throws Exception {
        // Autoflush puts each println into the buffer at once, and UTF-8 keeps the '§' colour
        // codes intact when run decodes them.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        host = new StandInServer(getClass().getClassLoader(), plugins.toFile());
        // Alice is online before every test, and run's reset drops her join line from the next
        // transcript.
        run("join Alice");
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /** Runs the console lines and returns what they printed. */
    private String run(String... lines) {
        // Clears earlier output so the result holds only the lines of this call.
        out.reset();
        for (String line : lines) {
            host.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablingBindsEveryCommandAndWritesTheConfigOnlyOnce() throws Exception {
        // onEnable must bind an executor to each of these nine commands.
        for (String name : new String[] {"fly", "god", "shout", "heal", "feed", "killmyself", "flyspeed", "walkspeed", "vanish"}) {
            assertNotNull(host.plugin.getCommand(name).getExecutor(), name);
        }
        // The folder name comes from the name in plugin.yml.
        Path config = plugins.resolve("MoreCommandsPlugin/config.yml");
        // The first enable copies the bundled config.yml byte for byte.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8),
                Files.readString(config));

        Files.writeString(config, "god-enabled: '&aCustom on'\n");
        // Enables again over the same folder, with the edited file already in place.
        host = new StandInServer(getClass().getClassLoader(), plugins.toFile());
        // The existing file is left as it is, not overwritten with the defaults.
        assertEquals("god-enabled: '&aCustom on'\n", Files.readString(config));
        // The new host starts with no players, so Alice joins again. Her /god message is the
        // file's value with &a turned into §a, not the bundled one.
        assertEquals("""
                Alice joined the game
                [Alice] §aCustom on
                Alice invulnerable: true
                """, run("join Alice", "perm Alice morecommandsplugin.god", "Alice /god"));
    }

    @Test
    void healFillsTheMaximumHealth() {
        assertEquals("""
                Alice health: 20.0
                [Alice] §5Your Health is now§d Full.
                """, run("perm Alice morecommandsplugin.heal", "Alice /heal"));
        run("join Bob");
        // The max-health lines print here, before the next run resets the buffer. /heal then uses
        // each player's own maximum: 30 for Alice and 10 for Bob.
        host.server.getPlayerExact("Alice").setMaxHealth(30);
        host.server.getPlayerExact("Bob").setMaxHealth(10);
        assertEquals("""
                Alice health: 30.0
                [Alice] §5Your Health is now§d Full.
                Bob health: 10.0
                [Bob] §5Your Health is now§d Full.
                """, run("Alice /heal", "perm Bob morecommandsplugin.heal", "Bob /heal"));
    }

    @Test
    void feed() {
        assertEquals("""
                Alice food level: 20
                [Alice] §5Your Foodlevel is now§d Full.
                """, run("perm Alice morecommandsplugin.feed", "Alice /feed"));
    }

    @Test
    void killmyself() {
        assertEquals("""
                Alice health: 0.0
                [Alice] §5You§d Died.
                """, run("perm Alice morecommandsplugin.killmyself", "Alice /killmyself"));
    }

    @Test
    void shoutBroadcastsTheFirstWordAndNeedsOne() {
        // Bob holds no permission node, which shows that /shout needs none.
        run("join Bob");
        // Only the first word is broadcast, to every online player in join order.
        assertEquals("""
                [Alice] §ahello
                [Bob] §ahello
                """, run("Bob /shout hello world"));
        // With no argument the command reports the error and returns false, so the usage text
        // follows.
        assertEquals("""
                [Bob] §cError!§5 You need to give the command an argument.
                [Bob] §d/shout [word]
                [Bob] /shout
                """, run("Bob /shout"));
    }

    @Test
    void godTurnsOnThenOffWithTheConfigMessages() {
        assertEquals("""
                [Alice] §5God mode is now§d Enabled.
                Alice invulnerable: true
                [Alice] §5God mode is now§d Disabled.
                Alice invulnerable: false
                """, run("perm Alice morecommandsplugin.god", "Alice /god", "Alice /god"));
    }

    @Test
    void flyspeedKeepsToTheHeldTier() {
        // Tier flyspeed5 turns 5 into 0.5. An out-of-tier -6 prints nothing, while the non-number
        // "fast" returns false and prints only the usage text.
        assertEquals("""
                Alice fly speed: 0.5
                [Alice] §5Flyspeed set to §d5
                [Alice] /flyspeed
                """, run("perm Alice morecommandsplugin.flyspeed5", "Alice /flyspeed 5", "Alice /flyspeed -6",
                "Alice /flyspeed fast"));
        // The plain flyspeed node allows the full range, so -10 gives -1.0 and 11 is refused with
        // the range message.
        assertEquals("""
                Bob joined the game
                Bob fly speed: -1.0
                [Bob] Flyspeed set to -10
                [Bob] Speed can't be less than -10 or more than 10
                """, run("join Bob", "perm Bob morecommandsplugin.flyspeed", "Bob /flyspeed -10", "Bob /flyspeed 11"));
        // A refusal here returns false, so the usage text follows it.
        assertEquals("""
                Carol joined the game
                [Carol] §cSorry.§5No permissions for you.
                [Carol] /flyspeed
                """, run("join Carol", "Carol /flyspeed 1"));
    }

    @Test
    void walkspeedKeepsToTheHeldTierAndRefusesOnce() {
        // Tier walkspeed5 turns 3 into 0.3. The out-of-tier 6 prints nothing, and "slow" prints
        // only the usage text.
        assertEquals("""
                Alice walk speed: 0.3
                [Alice] §5Walkspeed set to §d3
                [Alice] /walkspeed
                """, run("perm Alice morecommandsplugin.walkspeed5", "Alice /walkspeed 3", "Alice /walkspeed 6",
                "Alice /walkspeed slow"));
        // With the plain walkspeed node, -10 is accepted as -1.0, while 11 gets the range message.
        assertEquals("""
                Bob joined the game
                Bob walk speed: -1.0
                [Bob] Walkspeed set to -10
                [Bob] Speed can't be less than 0 or more than 10
                """, run("join Bob", "perm Bob morecommandsplugin.walkspeed", "Bob /walkspeed -10", "Bob /walkspeed 11"));
        assertEquals("""
                Carol joined the game
                [Carol] §cSorry.§5No permissions for you.
                [Carol] /walkspeed
                """, run("join Carol", "Carol /walkspeed 1"));
    }

    @Test
    void theConsoleIsRefused() {
        // The refusal goes to standard output, then the console sender prints the usage text
        // because the executor returned false.
        assertEquals("You must be a player to use /heal.\n/heal\n", run("/heal"));
    }

    @Test
    void flyTogglesFlight() {
        // Enabling prints only the allowance, while disabling also prints the flying state turning
        // false.
        assertEquals("""
                Alice allow flight: true
                [Alice] §5Flying is now§d Enabled.
                Alice allow flight: false
                Alice flying: false
                [Alice] §5Flying is now§d Disabled.
                """, run("perm Alice morecommandsplugin.fly", "Alice /fly", "Alice /fly"));
    }

    @Test
    void vanishHidesFromOnlinePlayersAndThoseWhoJoinLater() {
        // Vanishing prints a line for Bob only, since hidePlayer skips Alice herself. Carol is
        // hidden from Alice on joining, and becoming visible shows Alice to Bob and Carol in join
        // order.
        assertEquals("""
                Bob joined the game
                Bob can see Alice: false
                [Alice] §5You are now§d Invisible.
                Carol joined the game
                Carol can see Alice: false
                Bob can see Alice: true
                Carol can see Alice: true
                [Alice] §5You are now§d Visible.
                """, run("join Bob", "perm Alice morecommandsplugin.vanish", "Alice /vanish", "join Carol", "Alice /vanish"));
    }
}
