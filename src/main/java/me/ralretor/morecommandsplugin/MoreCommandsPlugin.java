/*
 * Wires the plugin up at startup: each command name declared for the plugin gets a new executor
 * object, and each executor is handed this plugin instance. A join listener is registered the same
 * way. The invisible_list field lives on the plugin object, so any executor or listener that
 * receives the plugin can reach the same list. The default config is saved during enable, and God
 * reads that config each time /god runs.
 */
package me.ralretor.morecommandsplugin;

import java.util.ArrayList;
import java.util.Objects;

import me.ralretor.morecommandsplugin.commands.Feed;
import me.ralretor.morecommandsplugin.commands.Flying.Fly;
import me.ralretor.morecommandsplugin.commands.Flying.FlySpeed;
import me.ralretor.morecommandsplugin.commands.God;
import me.ralretor.morecommandsplugin.commands.Heal;
import me.ralretor.morecommandsplugin.commands.KillMyself;
import me.ralretor.morecommandsplugin.commands.Shout;
import me.ralretor.morecommandsplugin.commands.Vanish.JoinEvent;
import me.ralretor.morecommandsplugin.commands.Vanish.Vanish;
import me.ralretor.morecommandsplugin.commands.WalkSpeed;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class MoreCommandsPlugin extends JavaPlugin {
    /**
     * Public and mutable, and rebuilt empty whenever a new plugin object is made.
     */
    public ArrayList<Player> invisible_list = new ArrayList<>();

    @Override
    public void onEnable() {
        // requireNonNull turns a command name that getCommand cannot find into a
        // NullPointerException during enable, so nothing is skipped silently.
        Objects.requireNonNull(this.getCommand("fly")).setExecutor(new Fly(this));
        Objects.requireNonNull(this.getCommand("god")).setExecutor(new God(this));
        // copyDefaults() with no argument only reads the setting. saveDefaultConfig then writes
        // the bundled config to the data folder only when no file exists there yet.
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        Objects.requireNonNull(this.getCommand("shout")).setExecutor(new Shout(this));
        Objects.requireNonNull(this.getCommand("heal")).setExecutor(new Heal(this));
        Objects.requireNonNull(this.getCommand("feed")).setExecutor(new Feed(this));
        Objects.requireNonNull(this.getCommand("killmyself")).setExecutor(new KillMyself(this));
        Objects.requireNonNull(this.getCommand("flyspeed")).setExecutor(new FlySpeed(this));
        Objects.requireNonNull(this.getCommand("vanish")).setExecutor(new Vanish(this));
        Objects.requireNonNull(this.getCommand("walkspeed")).setExecutor(new WalkSpeed(this));

        // Registering the listener against this plugin lets Bukkit drop it when the plugin is
        // disabled.
        getServer().getPluginManager().registerEvents(new JoinEvent(this),this);
    }

    @Override
    public void onDisable() {
    }
}
