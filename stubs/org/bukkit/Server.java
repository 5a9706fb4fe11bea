// Stand-in for the Bukkit API and a server, its own plugin manager; main is its console (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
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

	/**
	 * The plugin argument is ignored here, whereas Bukkit records which plugin owns each listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = new CommandSender("CONSOLE", null) {
			@Override
			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				Player player = new Player(words[1], Float.parseFloat(words[2]), List.of(words).subList(3, words.length));
				server.players.put(words[1], player);
				for (Listener listener : server.listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every @EventHandler method is called with the join event, whatever
							// its parameter type, whereas Bukkit dispatches only matching events.
							method.invoke(listener, new PlayerJoinEvent(player));
						}
					}
				}
			} else {
				CommandSender sender = server.getPlayer(words[0]);
				if (sender != null && line.startsWith(words[0] + " /")) {
					words = line.substring(words[0].length() + 2).split(" ");
				} else {
					sender = console;
				}
				if (yml.containsKey(words[0]) && !plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage("/" + words[0]);
				}
			}
		}
		plugin.onDisable();
	}
}
