// Stand-in for the Bukkit API and a Bukkit server, which is also its plugin manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Logger logger = new Logger("Server", null) {
		@Override
		public void info(String message) {
			System.out.println(message);
		}
	};
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public Logger getLogger() {
		return logger;
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}
}
