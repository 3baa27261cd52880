// Stand-in for the Bukkit API: the options of a FileConfiguration.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /** Whether saving copies the defaults into the file: off, as nothing here turns it on. */
    public boolean copyDefaults() {
        return false;
    }
}
