/*
 * Sets the sending player's flying speed from a single whole number between -10 and 10, divided by
 * ten before it is passed to Bukkit. The allowed range depends on permissions: the flyspeed or
 * flyspeed10 node allows the full range, and nodes flyspeed9 down to flyspeed2 each cap the
 * absolute value at their digit. The argument is parsed before any permission is checked, and the
 * first node found in descending order decides the limit.
 */
package me.ralretor.morecommandsplugin.commands.Flying;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The class holds no fields, so each call works only from its arguments and the sender's
 * permissions.
 */
public class FlySpeed implements CommandExecutor {

    public FlySpeed(MoreCommandsPlugin plugin) {}

    /**
     * Returning false makes Bukkit show the command's usage, so the caller sees it for console
     * senders, zero, extra or non-integer arguments, and players with no fly speed permission.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label,
            String[] args) {
        // Only players reach the speed logic; any other sender falls through to the final return
        // false.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                return false;
            }
            // Two or more arguments skip this block and also end in return false.
            if (args.length == 1) {
                int speed;
                try {
                    speed = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    // A non-integer argument ends the command with the usage.
                    return false;
                }
                // Holding either node grants the full range; the single bar evaluates both
                // permission checks rather than stopping at the first true one.
                if (player.hasPermission("morecommandsplugin.flyspeed") 
                        | player.hasPermission("morecommandsplugin.flyspeed10")) {
                    if (speed < -10 || speed > 10) {
                        player.sendMessage("Speed can't be less than -10 or more than 10");
                    } else {
                        // The cast applies to speed before the division, so 7 becomes 0.7f and -3
                        // becomes -0.3f; integer division would turn every value from -9 to 9 into
                        // 0.
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage("Flyspeed set to "
                                + speed);
                    }
                    return true;
                } else {
                // Nodes are checked from 9 downward, so a player holding several gets the widest
                // limit among them; with flyspeed9 and flyspeed4, a speed of 8 is accepted here.
                if (player.hasPermission("morecommandsplugin.flyspeed9")) {
                    // Unlike the full-range tier, a value past this tier's limit changes nothing
                    // and sends no message, yet the method still returns true; each lower tier
                    // behaves the same way.
                    if (speed <= 9 && speed >= -9) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed8")) {
                    if (speed <= 8 && speed >= -8) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed7")) {
                    if (speed <= 7 && speed >= -7) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed6")) {
                    if (speed <= 6 && speed >= -6) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed5")) {
                    if (speed <= 5 && speed >= -5) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed4")) {
                    if (speed <= 4 && speed >= -4) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                if (player.hasPermission("morecommandsplugin.flyspeed3")) {
                    if (speed <= 3 && speed >= -3) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                }
                // flyspeed2 is the narrowest tier, so a player holding none of the listed nodes
                // reaches the else branch.
                if (player.hasPermission("morecommandsplugin.flyspeed2")) {
                    if (speed <= 2 && speed >= -2) {
                        player.setFlySpeed((float) speed / 10);
                        player.sendMessage(ChatColor.DARK_PURPLE
                                + "Flyspeed set to " + ChatColor.LIGHT_PURPLE
                                + speed);
                    }
                    return true;
                } else {
                    // After this message, control falls through to the final return false, so the
                    // player also sees the usage.
                    player.sendMessage(ChatColor.RED + "Sorry."
                            + ChatColor.DARK_PURPLE + "No permissions for you.");
                }
            }  
            }
        }
        // Reached by console senders, by calls with more than one argument, and by players who
        // hold none of the listed nodes.
        return false;
    }

}
