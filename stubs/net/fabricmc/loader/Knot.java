// Stand-in for Fabric Loader: starts the game and the mod, applying its mixins with the real Mixin.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Knot.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;

	private static final ClassLoader GAME = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			if (name.matches("(org\\.(spongepowered|objectweb)|com\\.google|net\\.fabricmc\\.loader)\\..*")) { return PARENT.loadClass(name); }
			byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	};

	public static void main(String[] args) throws Exception {
		// Reads one fabric.mod.json from the classpath; Fabric Loader reads every mod's metadata.
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();

		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Client entrypoints run here by reflection before the game's main, ignoring main
		// entrypoints; Fabric runs main then client ones during client startup.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) { call(entrypoint, "onInitializeClient"); }
		Class<?> screen = GAME.loadClass("net.minecraft.class_437");
		Method create = GAME.loadClass("com.terraformersmc.modmenu.api.ConfigScreenFactory").getMethod("create", screen);
		// Each Mod Menu entrypoint is called at launch and its screen printed; with Fabric, Mod
		// Menu calls these itself when it needs a config screen.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("modmenu")) { System.out.println("Mod Menu: " + create.invoke(call(entrypoint, "getModConfigScreenFactory"), screen.getConstructor().newInstance())); }
		GAME.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static Object call(JsonElement entrypoint, String method) throws Exception {
		Object instance = GAME.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
		return instance.getClass().getMethod(method).invoke(instance);
	}

	private static byte[] classBytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (IOException | NullPointerException e) { throw new ClassNotFoundException(name, e); }
	}

	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, false); }
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, GAME); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, PARENT); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	/**
	 * runTransformers is ignored and raw bytes are read, whereas Fabric's Mixin service applies
	 * its transformers when it is true.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(classBytes(name)).accept(node, readerFlags);
		return node;
	}

	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key, defaultValue), null); }
}
