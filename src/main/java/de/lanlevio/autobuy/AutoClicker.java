package de.lanlevio.autobuy;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_465;

/**
 * Führt automatisches Klicken durch, wenn AutoBuy aktiviert ist
 */
public class AutoClicker {
    
    public static void register() {
        // Runs at the end of every client tick, so there is at most one click per tick.
        ClientTickEvents.END_CLIENT_TICK.register(AutoClicker::onClientTick);
    }
    
    private static void onClientTick(class_310 client) {
        // Prüfe ob AutoBuy aktiv ist
        if (!AutoBuyState.autoEnabled) {
            return;
        }
        
        if (AutoBuyState.savedSlot < 0) {
            return;
        }
        
        // Prüfe ob ein Inventar geöffnet ist
        if (client.field_1755 == null) {
            return;
        }
        
        if (!(client.field_1755 instanceof class_465)) {
            return;
        }
        
        class_465<?> screen = (class_465<?>)client.field_1755;
        
        // Prüfe Zeitabstand zwischen Klicks
        long currentTime = System.currentTimeMillis();
        // lastClickTime is set only after a real click, so ticks that skip do not push the next
        // attempt back.
        if (currentTime - AutoBuyState.lastClickTime < AutoBuyState.CLICK_DELAY) {
            return;
        }
        
        // Versuche auf den gespeicherten Slot zu klicken
        try {
            // The index may have been picked on another screen, so it is checked against the
            // current slot list before use.
            if (AutoBuyState.savedSlot >= 0 && AutoBuyState.savedSlot < screen.method_17577().field_7761.size()) {
                class_1735 slot = screen.method_17577().field_7761.get(AutoBuyState.savedSlot);
                
                // Clicks only while that slot holds an item and both field_1724 and field_1761
                // exist. An empty slot just waits for later ticks.
                if (slot != null && slot.method_7681() && client.field_1724 != null && client.field_1761 != null) {
                    // Simuliere einen Klick auf den gespeicherten Slot
                    client.field_1761.method_2906(
                        screen.method_17577().field_7763,
                        AutoBuyState.savedSlot,
                        0,
                        class_1713.field_7790,
                        client.field_1724
                    );
                    
                    AutoBuyState.lastClickTime = currentTime;
                }
            }
        } catch (Exception e) {
            // Einfach ignorieren wenn der Slot nicht mehr gültig ist,
            // AutoBuy wird es erneut versuchen
        }
    }
}
