/*
 * Holds a BungeeCord YAML configuration read from a file and offers path reads, default filling
 * and '&' colour translation through AbstractConfig. loadConfig has to succeed first: until then
 * getValue returns null and addValue does nothing.
 */
package ch.brivodex.coinsystem.bungeecord.config;

import ch.brivodex.coinsystem.core.config.AbstractConfig;
import ch.brivodex.coinsystem.core.manager.MessageManager;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class ProxyConfig implements AbstractConfig {

    private Configuration cfg;

    @Override
    public void loadConfig(File file) {
        // A null or missing file leaves cfg unchanged, so any configuration loaded earlier stays
        // in use.
        if(file != null && file.exists()) {
            try {
                cfg = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
            } catch (IOException e) {
                System.out.println(MessageManager.getInstance().system_prefix+"Could not set config provider.");
            }
        }
    }

    @Override
    public void saveConfig(File file) {
        // Saving only writes over an existing file; a file that does not exist is not created
        // here.
        if(file != null && file.exists()){
            try {
                ConfigurationProvider.getProvider(YamlConfiguration.class).save(cfg, file);
            } catch (IOException e) {
                System.out.println("["+MessageManager.getInstance().system_name+"] Could not save config file.");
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
        // Only absent paths are written, so passing defaults keeps whatever the file already
        // holds.
        if(!cfg.contains(path)) cfg.set(path,value);
    }

    @Override
    public String translateColor(String value) {
        if(value == null) return value;
        // Each '&' followed by a colour or format code becomes a section-sign code, so "&aHi"
        // turns into green "Hi".
        return ChatColor.translateAlternateColorCodes('&',value);
    }
}
