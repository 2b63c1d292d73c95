/*
 * A single instance, built eagerly, holds public mutable message strings; MySQL puts system_prefix
 * in front of its connection error output.
 */
package ch.brivodex.coinsystem.core.manager;

public class MessageManager {

    private static final MessageManager instance = new MessageManager();

    public String system_name = "CoinSystem";
    public String system_prefix = "[CoinSystem] ";

    public static MessageManager getInstance() {
        return instance;
    }
}
