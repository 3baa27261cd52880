package me.ralretor.morecommandsplugin.commands.Vanish;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Hides every vanished player from a player who joins, so they stay hidden from later arrivals.
 */
public class JoinEvent implements Listener {
    private final MoreCommandsPlugin plugin;

    public JoinEvent(MoreCommandsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (Player invisible : plugin.invisible_list) {
            event.getPlayer().hidePlayer(plugin, invisible);
        }
    }
}
