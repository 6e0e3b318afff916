// Stand-in for the Minecraft server: one world, players driven by console lines, and the plug-in loaded from plugin.yml.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new Server replaces the singleton outright, whereas Bukkit's setServer refuses to
		// redefine it once set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start(true, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public void start(boolean worldGuard, boolean holographicDisplays) throws Exception {
		if (worldGuard)
			enable(new WorldGuardPlugin(), "WorldGuard");
		if (holographicDisplays)
			enable(new JavaPlugin(), "HolographicDisplays");
		URL url = getClass().getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = url.openStream()) {
			description = new Yaml().load(in);
		}
		// Only command names are registered; unlike Bukkit, aliases and each command's permission
		// and usage from plugin.yml are ignored.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(name, new PluginCommand());
		// Only entries with default true are granted, at join; Bukkit's op and not op defaults and
		// child permissions are not applied.
		for (Map.Entry<String, Object> e : ((Map<String, Object>) description.get("permissions")).entrySet())
			if (Boolean.TRUE.equals(((Map<String, Object>) e.getValue()).get("default")))
				defaultPermissions.add(e.getKey());
		String main = (String) description.get("main");
		String own = main.substring(0, main.lastIndexOf('.') + 1);
		// The plug-in's own classes get a loader of their own, as on a real server, so each start begins afresh
		URL root = new URL(url.toString().substring(0, url.toString().length() - "plugin.yml".length()));
		ClassLoader loader = new URLClassLoader(new URL[] {root}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(own))
					return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					return c != null ? c : findClass(name);
				}
			}
		};
		enable((JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance(), (String) description.get("name"));
	}

	private void enable(JavaPlugin plugin, String name) {
		plugin.init(this, name, new File(folder, "plugins/" + name));
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		pluginManager.disablePlugins();
	}

	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].startsWith("/")) {
			dispatch(console, a);
			return;
		}
		switch (a[0]) {
		// No join or quit events are fired here, unlike Bukkit, which fires PlayerJoinEvent and
		// PlayerQuitEvent.
		case "join":
			players.computeIfAbsent(a[1].toLowerCase(), k -> {
				Player p = new Player(a[1], new Location(world, 0, 64, 0));
				p.permissions.addAll(defaultPermissions);
				return p;
			}).online = true;
			break;
		case "quit":
			player(a[1]).online = false;
			break;
		case "op":
			player(a[1]).op = true;
			break;
		case "perm":
			player(a[1]).permissions.add(a[2]);
			break;
		case "tp":
			player(a[1]).location = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			break;
		case "kill":
			player(a[2]).killer = player(a[1]);
			pluginManager.callEvent(new PlayerDeathEvent(player(a[2])));
			break;
		case "sign":
			block(a, 1).setType(Material.SIGN_POST);
			break;
		case "wallsign":
			block(a, 1).setType(Material.WALL_SIGN);
			block(a, 1).attachedFace = BlockFace.valueOf(a[4].toUpperCase());
			break;
		case "click":
			Player p = player(a[1]);
			p.sneaking = a.length > 6 && a[6].equals("sneak");
			PlayerInteractEvent e = new PlayerInteractEvent(p, a[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(a, 3));
			pluginManager.callEvent(e);
			p.sneaking = false;
			if (e.isCancelled())
				print("[click cancelled]");
			break;
		case "region":
			((WorldGuardPlugin) pluginManager.getPlugin("WorldGuard")).addRegion(world, new ProtectedRegion(a[1],
					Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]), Integer.parseInt(a[6]), Integer.parseInt(a[7])));
			break;
		default:
			if (a.length > 1 && a[1].startsWith("/") && players.containsKey(a[0].toLowerCase()))
				dispatch(player(a[0]), Arrays.copyOfRange(a, 1, a.length));
			else
				print("Unknown command");
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1).toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	private Player player(String name) {
		return players.get(name.toLowerCase());
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	// Prints what a person would see, without the colour codes.
	public void print(String text) {
		out.println(text.replaceAll("§.", ""));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = player(name);
		return p != null ? p : new OfflinePlayer(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
