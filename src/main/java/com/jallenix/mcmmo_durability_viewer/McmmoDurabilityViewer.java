/*
 * Registers the config class with AutoConfig at client startup, backed by a Gson JSON file, and
 * keeps the loaded config in the static config field; the constants supply the consume defaults.
 */
package com.jallenix.mcmmo_durability_viewer;

import com.jallenix.mcmmo_durability_viewer.config.McmmoDurabilityViewerConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;

public class McmmoDurabilityViewer implements ClientModInitializer {
	public static final Integer DEFAULT_FULL_CONSUME_VALUE = 5;
	public static final boolean DEFAULT_SINGLE_COLOR = false;
	public static final Integer DEFAULT_CONSUME_COLOR = 2149464;

	/**
	 * Null until onInitializeClient runs.
	 */
	public static McmmoDurabilityViewerConfig config;

	@Override
	public void onInitializeClient() {
		AutoConfig.register(McmmoDurabilityViewerConfig.class, GsonConfigSerializer::new);
		config = AutoConfig.getConfigHolder(McmmoDurabilityViewerConfig.class).getConfig();
	}
}
