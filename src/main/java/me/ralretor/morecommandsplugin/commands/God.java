/*
 * Toggles invulnerability for a player holding morecommandsplugin.god. Who is toggled on is
 * tracked in a list owned by this executor. The chat text for each state comes from the config
 * keys god-enabled and god-disabled, with & colour codes translated.
 */
package me.ralretor.morecommandsplugin.commands;

import java.util.ArrayList;
import java.util.Objects;

import me.ralretor.morecommandsplugin.MoreCommandsPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {
    private final MoreCommandsPlugin plugin;
    /**
     * The list, not the player's current invulnerable flag, decides which way the next toggle
     * goes. A player made invulnerable by other means is therefore set invulnerable again on their
     * first /god.
     */
    private ArrayList<Player> GODS = new ArrayList<>();

    public God(MoreCommandsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Both strings are read on every call, before the sender is checked, so edits to the
        // loaded config take effect at once. If a key is missing, requireNonNull throws when that
        // message would be sent.
        String godEnabled = plugin.getConfig().getString("god-enabled");
        String godDisabled = plugin.getConfig().getString("god-disabled");
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("morecommandsplugin.god")) {
                // Example: the first /god adds the player and sets invulnerable to true. A second
                // /god removes them and sets it back to false.
                if (GODS.contains(player)) {
                    GODS.remove(player);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(godDisabled)));
                    player.setInvulnerable(false);
                } else if (!GODS.contains(player)) {
                    GODS.add(player);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(godEnabled)));
                    player.setInvulnerable(true);
                }
                // Returning true after either toggle keeps Bukkit from printing usage.
                return true;
            } else {
                player.sendMessage(ChatColor.RED + "Sorry." + ChatColor.DARK_PURPLE + " No permissions for you.");
            }
        } else {
            System.out.println("You must be a player so use /god.");
        }
        return false;
    }
}
