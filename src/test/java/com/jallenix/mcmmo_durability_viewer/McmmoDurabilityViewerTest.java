/*
 * Launches the stubbed game once per class with no config file, captures everything it prints, and
 * checks the log for durability bars, consume count text, the Mod Menu dump and the written
 * defaults.
 */
package com.jallenix.mcmmo_durability_viewer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McmmoDurabilityViewerTest {
	static final Path CONFIG = Path.of("config/mcmmo_durability_viewer.json");
	static String out;

	/**
	 * Captures what a full Knot.main run prints; the config test reuses it.
	 */
	static String start(String... slots) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured));
		Knot.main(slots);
		System.setOut(stdout);
		return captured.toString();
	}

	@BeforeAll
	static void startWithoutConfigFile() throws Exception {
		// No file means the run writes and uses the defaults the tests expect.
		Files.deleteIfExists(CONFIG);
		// Slots 0 to 2 cover both durability tags, only the max tag and no tag; slots 3 to 5 cover
		// a single item, a stack of two and a value above FULL_CONSUME_VALUE.
		out = start("1:MMOITEMS_MAX_DURABILITY=100,MMOITEMS_DURABILITY=40", "1:MMOITEMS_MAX_DURABILITY=9", "1",
				"1:MMOITEMS_MAX_CONSUME=3", "2:MMOITEMS_MAX_CONSUME=3", "1:MMOITEMS_MAX_CONSUME=7");
	}

	@Test
	void durabilityBarOnlyWhenBothTagsAreSet() {
		assertTrue(out.contains("""
				drawItemInSlot 0
				bar 5/13 #ffcc00
				renderGuiItemOverlay 0
				bar 5/13 #ffcc00
				drawItemInSlot 1
				renderGuiItemOverlay 1
				drawItemInSlot 2
				renderGuiItemOverlay 2
				no tag
				"""), out);
	}

	@Test
	void consumesOnSingleItemsFadeToGreenAtFullValue() {
		assertTrue(out.contains("""
				drawItemInSlot 3
				text "3" at 71,9 #ccff00
				renderGuiItemOverlay 3
				text "3" at 71,9 #ccff00
				drawItemInSlot 4
				renderGuiItemOverlay 4
				drawItemInSlot 5
				text "7" at 111,9 #00ff00
				"""), out);
	}

	@Test
	void modMenuScreenListsTheConfig() {
		assertTrue(out.contains("Mod Menu: mcmmo_durability_viewer {\"durabilityBar\":{\"MAX_DURABILITY_TAG\":\"MMOITEMS_MAX_DURABILITY\",")
				&& out.contains("\"SINGLE_COLOR\":false,\"CONSUME_COLOR\":2149464}}\n"), out);
	}

	@Test
	void defaultsAreWrittenWhenThereIsNoConfigFile() throws Exception {
		assertTrue(Files.readString(CONFIG).contains("\"CONSUME_COLOR\": 2149464"));
	}
}
