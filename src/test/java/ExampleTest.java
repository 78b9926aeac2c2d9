/*
 * Launches the mod, checks its data pack and config file, then checks how emptying water onto
 * waterlogged and dry blocks depends on the revert setting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import idk.mc127110_revert.Mc127110_revert;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2741;
import org.junit.Test;

public class ExampleTest {
	@Test
	public void launchRunsEachJob() throws Exception {
		Path config = Path.of("target/config/mc127110_revert.json");
		// Must be set before launch so the config file is created under target.
		System.setProperty("fabric.configDir", "target/config");
		Files.deleteIfExists(config);
		assertEquals(1, FabricLoader.launch().packs);
		assertTrue(Files.exists(config));
		// Malformed JSON; initializing again must not throw.
		Files.writeString(config, "{");
		new Mc127110_revert().onInitialize();

		assertEquals("water", Example.emptyWater(true).method_26204().toString());
		assertEquals(true, Example.emptyWater(false).method_11654(class_2741.field_12508));
		Mc127110_revert.CONFIG.revertPlayerBucketInteraction = false;
		assertEquals(true, Example.emptyWater(true).method_11654(class_2741.field_12508));
	}
}
