/*
 * Bukkit counterpart of the proxy config wrapper. It loads a YAML file into a YamlConfiguration,
 * reads values by path, adds only missing defaults and translates '&' colour codes. Calls made
 * before a successful loadConfig read null and write nothing.
 */
package ch.brivodex.coinsystem.spigot.config;

import ch.brivodex.coinsystem.core.config.AbstractConfig;
import ch.brivodex.coinsystem.core.manager.MessageManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpigotConfig implements AbstractConfig {

    private YamlConfiguration cfg;

    @Override
    public void loadConfig(File file) {
        if(file != null && file.exists()) {
            // Bukkit's loader logs read or parse errors itself and still returns a configuration,
            // which can then be empty.
            cfg = YamlConfiguration.loadConfiguration(file);
        }
    }

    @Override
    public void saveConfig(File file) {
        // Only an existing file is overwritten; a missing one is skipped.
        if(file != null && file.exists()){
            try {
                cfg.save(file);
            } catch (IOException e) {
                System.out.println(MessageManager.getInstance().system_prefix+"Could not save config file.");
            }
        }
    }

    @Override
    public Object getValue(String path) {
        if(cfg == null) return null;
        return cfg.get(path);
    }

    @Override
    public void addValue(String path, Object value) {
        if(cfg == null) return;
        // As in the proxy version, existing values take precedence over the given default.
        if(!cfg.contains(path)) cfg.set(path,value);
    }

    @Override
    public String translateColor(String value) {
        if(value == null) return value;
        return ChatColor.translateAlternateColorCodes('&',value);
    }
}
