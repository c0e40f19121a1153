/*
 * Checks that tag names and colours from a written config file reach the drawn bar and count text.
 */
package com.jallenix.mcmmo_durability_viewer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class McmmoDurabilityViewerConfigTest {
	@Test
	void configFileSetsTheTagsAndTheColour() throws Exception {
		Files.createDirectories(McmmoDurabilityViewerTest.CONFIG.getParent());
		// Gson parses this lenient unquoted JSON; omitted keys like FULL_CONSUME_VALUE keep their
		// defaults.
		Files.writeString(McmmoDurabilityViewerTest.CONFIG, "{durabilityBar: {MAX_DURABILITY_TAG: MAX, DURABILITY_TAG: LEFT}, consumeValue: {MAX_CONSUME_TAG: USES, SINGLE_COLOR: true, CONSUME_COLOR: 255}}");
		String out = McmmoDurabilityViewerTest.start("1:MAX=10,LEFT=5", "1:USES=2");
		assertTrue(out.contains("bar 7/13 #ffff00\n") && out.contains("text \"2\" at 31,9 #0000ff\n"), out);
	}
}
