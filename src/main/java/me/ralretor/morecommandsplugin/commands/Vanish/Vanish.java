/*
 * Membership in plugin.invisible_list is the whole vanish state. This command adds or removes the
 * sender and hides or shows them to everyone online, while JoinEvent reads the same list to hide
 * vanished players from each newcomer.
 */
package me.ralretor.morecommandsplugin.commands.Vanish;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /vanish by hiding the sender from every other online player, or showing them again
 * when they are already in the plugin's invisible_list.
 */
public class Vanish implements CommandExecutor {
    private final MoreCommandsPlugin plugin;

    public Vanish(MoreCommandsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.vanish")) {
                // remove returns true only when the sender was listed, so it both tests and ends
                // the vanished state in one call, and a first /vanish falls to the else branch.
                if (plugin.invisible_list.remove(player)) {
                    // Covers players who joined while the sender was vanished too, since JoinEvent
                    // hid the sender from them on arrival.
                    for (Player other : plugin.getServer().getOnlinePlayers()) {
                        other.showPlayer(plugin, player);
                    }
                    player.sendMessage(ChatColor.DARK_PURPLE + "You are now" + ChatColor.LIGHT_PURPLE + " Visible.");
                }
                else {
                    // Adding the sender is what lets JoinEvent hide them from players who join
                    // later.
                    plugin.invisible_list.add(player);
                    for (Player other : plugin.getServer().getOnlinePlayers()) {
                        other.hidePlayer(plugin, player);
                    }
                    player.sendMessage(ChatColor.DARK_PURPLE + "You are now" + ChatColor.LIGHT_PURPLE + " Invisible.");
                }
            }
            else {
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
            return true;
        }
        System.out.println("You must be a player to use /vanish.");
        return false;
    }
}
