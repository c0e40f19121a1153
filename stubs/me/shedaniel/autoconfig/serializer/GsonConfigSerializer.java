// Stand-in for Cloth Config's GsonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private final Path path;
	private final Class<T> configClass;

	public GsonConfigSerializer(Config definition, Class<T> configClass) {
		// Relative to the working directory; Cloth Config uses the loader's config folder.
		this.path = Path.of("config", definition.name() + ".json");
		this.configClass = configClass;
	}

	public T deserialize() {
		try {
			if (Files.notExists(path)) {
				Files.createDirectories(path.getParent());
				Files.writeString(path, GSON.toJson(GSON.fromJson("{}", configClass)));
			}
			return GSON.fromJson(Files.readString(path), configClass);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
