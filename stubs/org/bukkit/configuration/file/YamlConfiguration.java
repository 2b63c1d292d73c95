// Stand-in for Bukkit's YamlConfiguration, which no registry serves: hands on to BungeeCord's config library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

public class YamlConfiguration {

    private static final ConfigurationProvider provider =
            ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class);

    private Configuration cfg;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.cfg = provider.load(file);
        } catch (IOException e) {
            // A read failure yields an empty configuration and logs nothing, whereas Bukkit logs
            // the error unless the file is missing.
            config.cfg = new Configuration();
        }
        return config;
    }

    public void save(File file) throws IOException {
        provider.save(cfg, file);
    }

    public Object get(String path) {
        return cfg.get(path);
    }

    public boolean contains(String path) {
        return cfg.contains(path);
    }

    public void set(String path, Object value) {
        cfg.set(path, value);
    }
}
