/*
 * Grants or withdraws the sender's flight allowance, only for players holding
 * morecommandsplugin.fly. The current state is read from the player itself, so the command keeps
 * no state of its own.
 */
package me.ralretor.morecommandsplugin.commands.Flying;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /fly by toggling whether the sender may fly. Turning it off also ends a flight.
 */
public class Fly implements CommandExecutor {
    public Fly(MoreCommandsPlugin plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.fly")) {
                if (player.getAllowFlight()) {
                    player.setAllowFlight(false);
                    // Ends any flight in progress along with the allowance, while the enable
                    // branch only grants the allowance and leaves taking off to the player.
                    player.setFlying(false);
                    player.sendMessage(ChatColor.DARK_PURPLE + "Flying is now" + ChatColor.LIGHT_PURPLE + " Disabled.");
                }
                else {
                    player.setAllowFlight(true);
                    player.sendMessage(ChatColor.DARK_PURPLE + "Flying is now" + ChatColor.LIGHT_PURPLE + " Enabled.");
                }
            }
            else {
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
            // Returns true for every player, refused or not, so PluginCommand.execute adds no
            // usage text.
            return true;
        }
        System.out.println("You must be a player to use /fly.");
        // False makes PluginCommand.execute send the usage text to the console after the line
        // printed here.
        return false;
    }
}
