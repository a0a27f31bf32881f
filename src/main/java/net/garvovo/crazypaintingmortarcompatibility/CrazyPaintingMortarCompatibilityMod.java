/*
 * Entry point for the mod; initialization only logs a loading message through a logger named after
 * the mod identifier.
 */
package net.garvovo.crazypaintingmortarcompatibility;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrazyPaintingMortarCompatibilityMod implements ModInitializer{
	public static final String MOD_ID = "crazypaintingmortarcompatibility";
	/**
	 * Shared static logger, keyed by MOD_ID.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Loading Crazy Painting Mortar Compatibility...");
	}
}
