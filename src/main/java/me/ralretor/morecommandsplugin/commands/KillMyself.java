/*
 * Kills the sending player on /killmyself if they hold morecommandsplugin.killmyself. A player
 * without the node and a console sender are refused, and those paths return false so usage is
 * shown.
 */
package me.ralretor.morecommandsplugin.commands;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillMyself implements CommandExecutor {
    public KillMyself(MoreCommandsPlugin plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.killmyself")) {
                // Health is set directly rather than dealt as damage, so the invulnerable flag set
                // by /god does not stop this death.
                player.setHealth(0.0);
                player.sendMessage(ChatColor.DARK_PURPLE + "You" + ChatColor.LIGHT_PURPLE + " Died.");
                return true;
            }
            else{
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
        }
        else {
            System.out.println("You must be a player to use /killmyself.");
        }
        return false;
    }
}
