// Stand-in for the game server that loads the plug-in: it reads the jar's plugin.yml, creates the
// main class with its data folder plugins/<name>/, binds each declared command, calls onEnable and
// then runs console lines: "join NAME", "perm NAME NODE", "NAME /COMMAND ARGS", "/COMMAND ARGS"
// (the console runs it) and "stop".
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public final Server server = new Server();
    public final JavaPlugin plugin;
    private final CommandSender console = message -> System.out.println(message);

    /** Loads and enables the plug-in whose plugin.yml and classes the loader holds. */
    @SuppressWarnings("unchecked")
    public StandInServer(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.setServer(server);
        Map<String, Object> description = readYaml(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        commands.forEach((name, options) -> {
            PluginCommand command = new PluginCommand(name);
            if (options != null && options.get("usage") != null) {
                command.setUsage(options.get("usage").toString());
            }
            plugin.commands.put(name.toLowerCase(), command);
        });
        plugin.onEnable();
    }

    static Map<String, Object> readYaml(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new HashMap<>() : map;
    }

    /** Runs one console line; false once the server is to stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].equals("join") && words.length == 2) {
            server.join(words[1]);
        } else if (words[0].equals("perm") && words.length == 3) {
            Player player = player(words[1]);
            if (player != null) {
                player.addPermission(words[2]);
            }
        } else if (words[0].startsWith("/")) {
            dispatch(console, words, 0);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            Player player = player(words[0]);
            if (player != null) {
                dispatch(player, words, 1);
            }
        } else if (!line.isBlank()) {
            System.out.println("Unknown command: " + line);
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            System.out.println("Unknown player: " + name);
        }
        return player;
    }

    private void dispatch(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            System.out.println("Unknown command: /" + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    /** Started with the plug-in jar's path; reads console lines until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                StandInServer.class.getClassLoader());
        StandInServer host = new StandInServer(loader, new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && host.handle(line)) {
        }
        host.plugin.onDisable();
    }
}
