/*
 * Sets a player's walk speed from /walkspeed with one whole number n, which is passed to Bukkit as
 * n/10. Permission tiers set the allowed range: walkspeed or walkspeed10 allows -10 to 10, and
 * walkspeedN for N from 9 down to 2 allows -N to N. Tiers are tried from widest to narrowest, so
 * the widest tier the player holds is the one applied. A player with none of these nodes is
 * refused.
 */
package me.ralretor.morecommandsplugin.commands;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WalkSpeed implements CommandExecutor {
    /**
     * Nothing from the plugin is kept.
     */
    public WalkSpeed(MoreCommandsPlugin plugin) {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // With no argument, returning false makes Bukkit show usage. With more than one
            // argument, every branch is skipped and the method reaches the false at the end, which
            // also shows usage.
            if (args.length == 0) {
                return false;
            } else {
                if (args.length == 1) {
                    int speed;
                    try {
                        // A non-integer argument ends the command, and returning false shows the
                        // usage text.
                        speed = Integer.parseInt(args[0]);
                    } catch (NumberFormatException e) {
                        return false;

                    }
                    // The number is parsed before any permission is checked, so a player with no
                    // tier who types a bad number sees usage rather than the refusal. Holding
                    // either node here grants the widest range.
                    if (player.hasPermission("morecommandsplugin.walkspeed") | player.hasPermission("morecommandsplugin.walkspeed10")) {
                        if (speed >= -10 && speed <= 10) {
                            // Dividing by 10f keeps a float result: 7 gives 0.7 and -3 gives -0.3,
                            // both within Bukkit's -1 to 1 range. Integer division would turn 7
                            // into 0.
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage("Walkspeed set to " + speed);
                        } else {

                            // Example: 11 lands here, and the speed is left unchanged.
                            player.sendMessage("Speed can't be less than 0 or more than 10");
                        }
                        // True for both outcomes, so no usage text follows.
                        return true;
                    }
                    // Each lower permission level allows a smaller speed range
                    // A tier is checked only when no higher tier matched. Each tier returns true
                    // whether or not the value fit, and a value outside the tier's range changes
                    // nothing and sends no reply.
                    if (player.hasPermission("morecommandsplugin.walkspeed9")) {
                        // Example: with only walkspeed9, -9 sets -0.9. An argument of 10 fails
                        // this test and goes straight to the return below.
                        if (speed <= 9 && speed >= -9) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;
                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed8")) {
                        if (speed <= 8 && speed >= -8) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;

                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed7")) {
                        if (speed <= 7 && speed >= -7) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;
                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed6")) {
                        if (speed <= 6 && speed >= -6) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;

                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed5")) {
                        if (speed <= 5 && speed >= -5) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;
                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed4")) {
                        if (speed <= 4 && speed >= -4) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;

                    }
                    if (player.hasPermission("morecommandsplugin.walkspeed3")) {
                        if (speed <= 3 && speed >= -3) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;
                    }
                    // This is the narrowest tier, allowing -2 to 2, which is speeds -0.2 to 0.2.
                    if (player.hasPermission("morecommandsplugin.walkspeed2")) {
                        if (speed <= 2 && speed >= -2) {
                            player.setWalkSpeed(speed / 10f);
                            player.sendMessage(ChatColor.DARK_PURPLE + "Walkspeed set to " + ChatColor.LIGHT_PURPLE + speed);
                        }
                        return true;

                    }
                    // Reached only with exactly one integer argument and no walkspeed node.
                    // Control then falls to the false below, so usage follows the refusal.
                    player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + "No permissions for you.");
                }

            }
            return false;
        }
        // A non-player sender ends here with no message of any kind, unlike the other commands.
        return false;
    }
}
