/*
 * A player sender with morecommandsplugin.heal is healed and told so. A player without it gets a
 * refusal, a console sender gets a line on standard output, and both of those paths return false.
 */
package me.ralretor.morecommandsplugin.commands;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /heal by setting the sender's health to its maximum.
 */
public class Heal implements CommandExecutor{
    /**
     * The plugin is taken only to match the other executors' constructors and is not stored.
     */
    public Heal(MoreCommandsPlugin plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.heal")) {
                // Bukkit rejects a value above the player's current maximum health.
                player.setHealth(player.getMaxHealth());
                // Only health is changed; food, fire and potion effects stay as they were.
                player.sendMessage(ChatColor.DARK_PURPLE + "Your Health is now" + ChatColor.LIGHT_PURPLE + " Full.");
                return true;
            }
            else{
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
        }
        else {
            System.out.println("You must be a player to use /heal.");
        }

        // Returning false after a refusal makes Bukkit follow it with the command's usage text.
        return false;
    }
}
