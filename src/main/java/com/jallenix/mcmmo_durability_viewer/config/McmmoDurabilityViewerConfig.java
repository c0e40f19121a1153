/*
 * Defines the config AutoConfig saves under the name mcmmo_durability_viewer; Gson writes its two
 * nested groups, durability-bar tags and consume settings, with these field names as JSON keys.
 */
package com.jallenix.mcmmo_durability_viewer.config;

import com.jallenix.mcmmo_durability_viewer.McmmoDurabilityViewer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "mcmmo_durability_viewer")
public class McmmoDurabilityViewerConfig implements ConfigData {
	public DurabilityBar durabilityBar = new DurabilityBar();
	public ConsumeValue consumeValue = new ConsumeValue();

	public static class DurabilityBar {
		public String MAX_DURABILITY_TAG = "MMOITEMS_MAX_DURABILITY";
		public String DURABILITY_TAG = "MMOITEMS_DURABILITY";
	}

	public static class ConsumeValue {
		public String MAX_CONSUME_TAG = "MMOITEMS_MAX_CONSUME";
		/**
		 * Defaults come from the main class's constants, so both places share one value.
		 */
		public Integer FULL_CONSUME_VALUE = McmmoDurabilityViewer.DEFAULT_FULL_CONSUME_VALUE;
		public boolean SINGLE_COLOR = McmmoDurabilityViewer.DEFAULT_SINGLE_COLOR;
		public Integer CONSUME_COLOR = McmmoDurabilityViewer.DEFAULT_CONSUME_COLOR;
	}
}
