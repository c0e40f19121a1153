// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;

import java.util.*;
import java.util.function.*;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.class_437;

public class AutoConfig {
	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

	public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializerFactory) {
		// A repeat registration replaces the holder; Cloth Config throws.
		HOLDERS.put(configClass, new ConfigHolder<>(serializerFactory.apply(configClass.getAnnotation(Config.class), configClass).deserialize()));
	}

	/**
	 * Unregistered gives null; Cloth Config throws.
	 */
	public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) { return (ConfigHolder<T>) HOLDERS.get(configClass); }

	public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
		return () -> new class_437() {
			public String toString() { return configClass.getAnnotation(Config.class).name() + " " + new Gson().toJson(getConfigHolder(configClass).getConfig()); }
		};
	}
}
