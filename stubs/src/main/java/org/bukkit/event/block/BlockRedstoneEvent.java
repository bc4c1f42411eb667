// Stand-in of the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent {
	Block block;

	public BlockRedstoneEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
