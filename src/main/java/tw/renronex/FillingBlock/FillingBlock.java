/*
 * Fills a box of blocks with one block ID when a sign whose first line reads [fillingblock]
 * receives redstone power. When such a sign is written, the player's permission and the sign's
 * coordinate and block-ID lines are checked. The redstone handler keeps a per-sign on/off flag in
 * a map, so a fill runs only when a sign goes from off to fully powered.
 */
package tw.renronex.FillingBlock;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FillingBlock extends JavaPlugin implements Listener {
	
	/**
	 * Last known powered state of each sign block; a sign with no entry counts as off.
	 */
	HashMap<Block, Boolean> signHashMap = new HashMap<Block, Boolean>();

	public void onEnable() {
		// Registers this plugin as the listener for both handlers below.
		this.getServer().getPluginManager().registerEvents(this, this);
		System.out.println("FillingBlock Enabled");
	}
	
	public void onDisable() {
		System.out.println("FillingBlock Disabled");
	}
	
	@EventHandler
	public void onBlockRedstone(BlockRedstoneEvent event) {
		Block block = event.getBlock();
		
		// if not post sign
		if (block.getType() != Material.SIGN_POST) {
			return;
		}
		
		Sign sign = (Sign) block.getState();
		// if not FillingBlock sign
		if (!sign.getLine(0).equalsIgnoreCase("[fillingblock]")) {
			return;
		}
		
		// if FillingBlock sign is on
		if (signHashMap.containsKey(block) && signHashMap.get(block).booleanValue()) {
			// While the sign is marked on, later redstone updates never fill again; losing either
			// kind of power resets the flag so the next full power fills once more.
			if (!block.isBlockPowered() || !block.isBlockIndirectlyPowered()) {
				signHashMap.put(block, false);
			}
			return;
		}
		
		// if this sign is off
		String strs[];
		// Filling needs the sign both directly and indirectly powered.
		if (block.isBlockPowered() && block.isBlockIndirectlyPowered()) {
			signHashMap.put(block, true);
			
			// settingslike: 100,75,200
			strs = sign.getLine(1).split(",");
			// Relies on the x,y,z format checked when the sign was written.
			int x_start = Integer.parseInt(strs[0]);
			int y_start = Integer.parseInt(strs[1]);
			int z_start = Integer.parseInt(strs[2]);
			
			// settingslike: 120,75,220
			strs = sign.getLine(2).split(",");
			int x_end = Integer.parseInt(strs[0]);
			int y_end = Integer.parseInt(strs[1]);
			int z_end = Integer.parseInt(strs[2]);
			
			// change start and end, make start <= end
			int temp;
			// Sorts each axis so the loops count upward, e.g. x 120 to 100 becomes 100 to 120.
			if (x_end < x_start) {
				temp = x_start;
				x_start = x_end;
				x_end = temp;
			}
			if (y_end < y_start) {
				temp = y_start;
				y_start = y_end;
				y_end = temp;
			}
			if (z_end < z_start) {
				temp = z_start;
				z_start = z_end;
				z_end = temp;
			}
			
			World world = sign.getWorld();
			Block blockToChange;
			int blockId = Integer.parseInt(sign.getLine(3));
			// Bounds are inclusive: 100,75,200 to 120,75,220 visits 21 x 1 x 21 = 441 blocks.
			for (long x_operate = x_start; x_operate <= x_end; x_operate++) {
				for (int y_operate = y_start; y_operate <= y_end; y_operate++) {
					for (long z_operate = z_start; z_operate <= z_end; z_operate++) {
						blockToChange = world.getBlockAt((int) x_operate, y_operate, (int) z_operate);
						// Blocks already of the target ID are left untouched.
						if (blockToChange.getTypeId() != blockId) {
							blockToChange.setTypeId(blockId);
						}
					}
				}
			}
		} else {
			// Partly powered or unpowered signs are recorded as off.
			signHashMap.put(block, false);
		}
	}
	
	@EventHandler
	public void onSignChanged(SignChangeEvent event) {
		if (!event.getLine(0).equalsIgnoreCase("[fillingblock]")) {
			return;
		}
		
		Player player = event.getPlayer();
		try {
			// check permission
			if (!player.hasPermission("fillingblock")) {
				// Each failed check throws, and the message is reported by the outer catch.
				throw new Exception("you don't have permission.");
			}
			
			// check formate
			String strs[] = event.getLine(1).split(",");
			if (strs.length != 3) {
				throw new Exception("Line 2 formate error.");
			}
			try {
				Integer.parseInt(strs[0]);
				Integer.parseInt(strs[1]);
				// The Y value must lie within 0 to 255 inclusive.
				if (255 < Integer.parseInt(strs[1]) || Integer.parseInt(strs[1]) < 0) {
					throw new Exception("Line 2 Y error.");
				}
				Integer.parseInt(strs[2]);
			} catch (NumberFormatException e) {
				throw new Exception("Line 2 formate error.");
			}
			
			strs = event.getLine(2).split(",");
			if (strs.length != 3) {
				throw new Exception("Line 3 formate error.");
			}
			try {
				Integer.parseInt(strs[0]);
				Integer.parseInt(strs[1]);
				if (255 < Integer.parseInt(strs[1]) || Integer.parseInt(strs[1]) < 0) {
					throw new Exception("Line 3 Y error.");
				}
				Integer.parseInt(strs[2]);
			} catch (NumberFormatException e) {
				throw new Exception("Line 3 formate error.");
			}
			
			try {
				Integer.parseInt(event.getLine(3));
			} catch (NumberFormatException e) {
				throw new Exception("Line 4 is not block ID.");
			}
		} catch (Exception e) {
			// The new first line no longer matches [fillingblock], so the redstone handler ignores
			// this sign.
			event.setLine(0, "[!?]");
			player.sendMessage("[FillingBlock] \u00a7c" + e.getMessage());
		}
	}
	
}
