// Stand-in for the Bukkit API: a command and its usage text, "/" and its name unless set.
package org.bukkit.command;

public abstract class Command {
    private String usageMessage;

    protected Command(String name) {
        this.usageMessage = "/" + name;
    }

    public String getUsage() {
        return usageMessage;
    }

    public Command setUsage(String usage) {
        this.usageMessage = usage;
        return this;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
