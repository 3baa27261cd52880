/*
 * Broadcasts the first argument of /shout to every online player in green. No permission is
 * checked, but only a player may use it.
 */
package me.ralretor.morecommandsplugin.commands;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Shout implements CommandExecutor{
    public Shout(MoreCommandsPlugin plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length > 0) {
                // Only args[0] is sent. Bukkit splits arguments on spaces, so "/shout hello world"
                // broadcasts just "hello".
                Bukkit.getServer().broadcastMessage(ChatColor.GREEN + args[0]);
                return true;
            }
            else {
                player.sendMessage(ChatColor.RED + "Error!" + ChatColor.DARK_PURPLE + " You need to give the command an argument.");
                // The false below also makes Bukkit print the command's usage after these two
                // lines.
                player.sendMessage(ChatColor.LIGHT_PURPLE + "/shout [word]");
            }
        }
        else {
            System.out.println("You must be a player so use /shout.");
        }
        return false;
    }
}
