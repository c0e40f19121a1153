// Stand-in for Cloth Config's ConfigHolder.
package me.shedaniel.autoconfig;

public class ConfigHolder<T extends ConfigData> {
	private final T config;

	ConfigHolder(T config) {
		this.config = config;
	}

	public T getConfig() {
		return config;
	}
}
