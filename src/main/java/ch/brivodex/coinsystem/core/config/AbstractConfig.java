/*
 * Shared contract that ProxyConfig and SpigotConfig implement over each platform's YAML API.
 */
package ch.brivodex.coinsystem.core.config;

import java.io.File;

public interface AbstractConfig {

    public void saveConfig(File file);

    public void loadConfig(File file);

    public void addValue(String path, Object value);

    public Object getValue(String path);

    public String translateColor(String value);

}
