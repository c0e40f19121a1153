/*
 * Registers a Mod Menu config screen factory that builds the AutoConfig screen for
 * McmmoDurabilityViewerConfig on top of the given parent screen.
 */
package com.jallenix.mcmmo_durability_viewer.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class McmmoDurabilityViewerMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The AutoConfig result is built on each call through get() and cast to the screen type
        // the factory returns.
        return parent -> (class_437) AutoConfig.getConfigScreen(McmmoDurabilityViewerConfig.class, parent).get();
    }
}
