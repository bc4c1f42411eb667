// Stand-in for a Bukkit server.
package stub;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager, World, Player {
	List<String> permissions;
	List<Listener> listeners = new ArrayList<>();
	Map<String, StubBlock> blocks = new HashMap<>();
	JavaPlugin plugin;

	public StubServer(String... permissions) throws Exception {
		this.permissions = Arrays.asList(permissions);
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties listeners to their plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new StubBlock());
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void command(String line) throws Exception {
		String[] words = line.split(" ", 5);
		StubBlock block = (StubBlock) getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		if (words[0].equals("sign")) {
			String[] lines = words[4].split("\\|", -1);
			call(new SignChangeEvent(this, lines));
			block.typeId = Material.SIGN_POST.getId();
			block.lines = lines;
		} else if (words[0].equals("power")) {
			block.current = Integer.parseInt(words[4]);
			call(new BlockRedstoneEvent(block));
		} else if (words[0].equals("block")) {
			System.out.println(block.typeId);
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.command(in.nextLine());
		}
		server.plugin.onDisable();
	}

	class StubBlock implements Block, Sign {
		int typeId, current;
		String[] lines;

		public Material getType() {
			return Material.getMaterial(typeId);
		}

		public int getTypeId() {
			return typeId;
		}

		public boolean setTypeId(int type) {
			typeId = type;
			return true;
		}

		/**
		 * Returns the live block, not a snapshot as in Bukkit, so sign lines read from it follow
		 * later changes.
		 */
		public BlockState getState() {
			return this;
		}

		public boolean isBlockPowered() {
			return current > 0;
		}

		/**
		 * Both power checks read the same level here, though Bukkit tells direct from indirect
		 * power.
		 */
		public boolean isBlockIndirectlyPowered() {
			return current > 0;
		}

		public World getWorld() {
			return StubServer.this;
		}

		public String getLine(int index) {
			return lines[index];
		}
	}
}
