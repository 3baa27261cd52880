/*
 * Handles /feed. A player holding morecommandsplugin.feed gets a full food bar and a confirmation,
 * while a player without it and a console sender are refused.
 */
package me.ralretor.morecommandsplugin.commands;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {
    /**
     * The plugin is accepted so every executor has the same constructor, but it is not kept.
     */
    public Feed(MoreCommandsPlugin plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.feed")) {
                // 20 is the top of Minecraft's food scale. Saturation is not touched.
                player.setFoodLevel(20);
                player.sendMessage(ChatColor.DARK_PURPLE + "Your Foodlevel is now" + ChatColor.LIGHT_PURPLE + " Full.");
                return true;
            }
            else{
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
        }
        else {
            System.out.println("You must be a player to use /feed.");
        }
        // Both refusal paths reach this false, so Bukkit prints the command's usage after the
        // refusal.
        return false;
    }
}
