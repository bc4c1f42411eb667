package tw.renronex.FillingBlock;

import static org.junit.Assert.*;

import org.bukkit.block.*;
import org.junit.Test;

import stub.StubServer;

public class FillingBlockTest {

	@Test(timeout = 9000)
	public void fillsOncePerPowerOn() throws Exception {
		StubServer server = new StubServer("fillingblock");
		Block corner = server.getBlockAt(2147483647, 61, 2147483647);
		server.command("sign 0 64 0 [FillingBlock]|2147483647,61,2147483647|2147483646,60,2147483646|1");
		server.command("power 0 64 0 15");
		assertEquals(1, corner.getTypeId());
		assertEquals(0, server.getBlockAt(2147483647, 62, 2147483647).getTypeId());
		corner.setTypeId(0);
		// Power is still on, so nothing refills; only dropping to 0 and rising again fills the
		// corner.
		server.command("power 0 64 0 9");
		assertEquals(0, corner.getTypeId());
		server.command("power 0 64 0 0");
		server.command("power 0 64 0 9");
		assertEquals(1, corner.getTypeId());
	}

	@Test
	public void marksBadSigns() throws Exception {
		String[] signs = {"1,1,1|2,2,2|1", "1,1|2,2,2|1", "1,256,1|2,2,2|1", "1,1,1|2,y,2|1", "1,1,1|2,2,2|x"};
		for (int i = 0; i < signs.length; i++) {
			StubServer server = i == 0 ? new StubServer() : new StubServer("fillingblock");
			server.command("sign 0 64 0 [FillingBlock]|" + signs[i]);
			assertEquals(signs[i], "[!?]", ((Sign) server.getBlockAt(0, 64, 0).getState()).getLine(0));
		}
	}
}
