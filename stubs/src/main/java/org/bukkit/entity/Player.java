// Stand-in for the Bukkit API's player, a plain class here. Each message it receives prints as
// "[NAME] text", and each change made to it prints as "NAME what: value".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private boolean allowFlight;
    private double maxHealth = 20;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The host's part: from now on the player holds the permission node. */
    public void addPermission(String node) {
        permissions.add(node);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    private void changed(String what, Object value) {
        System.out.println(name + " " + what + ": " + value);
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double health) {
        maxHealth = health;
        changed("max health", health);
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        changed("health", health);
    }

    public void setFoodLevel(int value) {
        changed("food level", value);
    }

    public void setInvulnerable(boolean flag) {
        changed("invulnerable", flag);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        changed("allow flight", flight);
    }

    public void setFlying(boolean value) {
        changed("flying", value);
    }

    public void setFlySpeed(float value) {
        changed("fly speed", checkSpeed(value));
    }

    public void setWalkSpeed(float value) {
        changed("walk speed", checkSpeed(value));
    }

    private static float checkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is not between -1 and 1");
        }
        return value;
    }

    /** This player stops seeing the other one. */
    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this && hidden.add(player)) {
            changed("can see " + player.getName(), false);
        }
    }

    /** This player sees the other one again. */
    public void showPlayer(Plugin plugin, Player player) {
        if (player != this && hidden.remove(player)) {
            changed("can see " + player.getName(), true);
        }
    }
}
