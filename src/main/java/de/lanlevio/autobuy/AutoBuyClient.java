/*
 * Client entry point: on load it logs progress and calls AutoClicker.register, which hooks a
 * handler run at the end of each client tick that keeps clicking the saved slot while auto mode is
 * on.
 */
package de.lanlevio.autobuy;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Haupt-Klasse des AutoBuy Mods (Client-Side)
 */
public class AutoBuyClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("autobuy");

    @Override
    public void onInitializeClient() {
        LOGGER.info("AutoBuy Mod wird geladen...");
        
        // Registriere den AutoClicker
        AutoClicker.register();
        
        LOGGER.info("AutoBuy Mod erfolgreich geladen!");
        LOGGER.info("Klicke auf ein Item im Shop, um es auszuwählen");
        LOGGER.info("Nutze die Buttons im GUI zum An/Ausschalten");
    }
}
