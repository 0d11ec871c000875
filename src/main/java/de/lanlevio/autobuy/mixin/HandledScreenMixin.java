/*
 * Adds AutoBuy controls to class_465 screens and lets the player choose the slot that AutoClicker
 * keeps clicking. After the screen's init, three 20-pixel buttons are placed at its top left:
 * select mode, auto on/off and reset. While select mode is on, the next left click on a slot that
 * passes method_7681 stores that slot's field_7874 in AutoBuyState.savedSlot and ends select mode.
 * All state lives in AutoBuyState's static fields, so it outlasts any one screen. The buttons
 * belong to each screen instance and are relabelled on every render.
 */
package de.lanlevio.autobuy.mixin;

import de.lanlevio.autobuy.AutoBuyState;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7919;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {
    @Shadow
    protected class_1735 field_2787;
    
    @Unique
    private class_4185 autobuy$selectButton;
    
    @Unique
    private class_4185 autobuy$toggleButton;
    
    @Unique
    private class_4185 autobuy$resetButton;

    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injected at HEAD without cancelling, so the clicked slot's normal action still runs and the
     * selecting click is also a real click.
     */
    @Inject(method = "onMouseClick(Lnet/minecraft/screen/slot/Slot;IILnet/minecraft/screen/slot/SlotActionType;)V", at = @At("HEAD"))
    private void onSlotClick(class_1735 slot, int slotId, int button, class_1713 actionType, CallbackInfo ci) {
        // Nur verarbeiten wenn Auswahl-Modus an ist
        if (!AutoBuyState.selectModeEnabled) {
            return;
        }

        // Wenn ein Item geklickt wird, speichere diesen Slot
        if (button == 0 && slot != null && slot.method_7681()) {
            // AutoClicker uses this value both as an index into the handler's slot list and as the
            // slot id it clicks, so both must refer to the same slot.
            AutoBuyState.savedSlot = slot.field_7874;
            // Select mode ends after one capture, so later clicks act normally and don't overwrite
            // the choice.
            AutoBuyState.selectModeEnabled = false;
            
            // Sende Nachricht an Spieler
            class_310 client = class_310.method_1551();
            // The chat confirmation is skipped when field_1724 is null, but the slot is saved
            // either way.
            if (client.field_1724 != null) {
                client.field_1724.method_7353(
                    class_2561.method_43470("§aSlot " + slot.field_7874 + " ausgewählt! (Item: " + slot.method_7677().method_7964().getString() + ")"),
                    false
                );
            }
        }
    }

    /**
     * Injected at TAIL so the buttons are added after the screen's own init. The button fields are
     * reassigned each time init runs.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        int buttonSize = 20;
        int x = 5;
        int y = 5;
        // Buttons run left to right from (5,5) with a 2-pixel gap, so their x values are 5, 27
        // (5+20+2) and 49 (5+22*2).
        int spacing = 2;

        // Button 1: Slot auswählen/Auswahlmodus
        autobuy$selectButton = class_4185.method_46430(
            class_2561.method_43470(AutoBuyState.selectModeEnabled ? "▣" : "□"),
            button -> {
                // The label is updated right away here, and onRender sets it again each frame.
                AutoBuyState.selectModeEnabled = !AutoBuyState.selectModeEnabled;
                button.method_25355(class_2561.method_43470(AutoBuyState.selectModeEnabled ? "▣" : "□"));
                
                // Sende Nachricht
                class_310 client = class_310.method_1551();
                if (client.field_1724 != null) {
                    if (AutoBuyState.selectModeEnabled) {
                        client.field_1724.method_7353(class_2561.method_43470("§eKlicke jetzt auf ein Item zum Auswählen..."), false);
                    } else {
                        client.field_1724.method_7353(class_2561.method_43470("§7Auswahl abgebrochen"), false);
                    }
                }
            }
        )
        .method_46434(x, y, buttonSize, buttonSize)
        .method_46436(autobuy$createTooltip("Slot auswählen", "Klicke diesen Button, dann klicke auf ein Item im Inventar"))
        .method_46431();

        // Button 2: AutoBuy An/Aus
        autobuy$toggleButton = class_4185.method_46430(
            class_2561.method_43470(AutoBuyState.autoEnabled ? "■" : "►"),
            button -> {
                // Until a slot is saved, the toggle changes nothing, so it cannot turn auto mode
                // on while savedSlot is -1.
                if (AutoBuyState.savedSlot < 0) {
                    class_310 client = class_310.method_1551();
                    if (client.field_1724 != null) {
                        client.field_1724.method_7353(class_2561.method_43470("§cBitte erst einen Slot auswählen!"), false);
                    }
                    return;
                }
                
                AutoBuyState.autoEnabled = !AutoBuyState.autoEnabled;
                button.method_25355(class_2561.method_43470(AutoBuyState.autoEnabled ? "■" : "►"));
                
                class_310 client = class_310.method_1551();
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("AutoBuy: " + (AutoBuyState.autoEnabled ? "§aAN" : "§cAUS")), false);
                }
            }
        )
        .method_46434(x + buttonSize + spacing, y, buttonSize, buttonSize)
        .method_46436(autobuy$createTooltip(
            AutoBuyState.autoEnabled ? "AutoBuy AN" : "AutoBuy AUS",
            AutoBuyState.savedSlot >= 0 ? "Slot " + AutoBuyState.savedSlot : "Kein Slot ausgewählt"
        ))
        .method_46431();

        // Button 3: Reset
        autobuy$resetButton = class_4185.method_46430(
            class_2561.method_43470("✖"),
            button -> {
                // Clears all three flags together, so AutoClicker stops on its next tick. The
                // other buttons' labels are refreshed by onRender, not here.
                AutoBuyState.savedSlot = -1;
                AutoBuyState.autoEnabled = false;
                AutoBuyState.selectModeEnabled = false;
                
                class_310 client = class_310.method_1551();
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("§eSlot zurückgesetzt!"), false);
                }
            }
        )
        .method_46434(x + (buttonSize + spacing) * 2, y, buttonSize, buttonSize)
        .method_46436(autobuy$createTooltip("Reset", "Setzt den ausgewählten Slot zurück"))
        .method_46431();

        // Buttons zum Screen hinzufügen
        this.method_37063(autobuy$selectButton);
        this.method_37063(autobuy$toggleButton);
        this.method_37063(autobuy$resetButton);
    }

    /**
     * Relabels every frame because state also changes outside these buttons' own handlers, for
     * example when onSlotClick ends select mode or reset clears the flags.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Aktualisiere Button-Text
        if (autobuy$selectButton != null) {
            autobuy$selectButton.method_25355(class_2561.method_43470(AutoBuyState.selectModeEnabled ? "▣" : "□"));
        }
        if (autobuy$toggleButton != null) {
            autobuy$toggleButton.method_25355(class_2561.method_43470(AutoBuyState.autoEnabled ? "■" : "►"));
            // The tooltip set in init holds the values from that moment, so it is rebuilt here to
            // show the current state, for example "Slot 12" after slot 12 is selected.
            autobuy$toggleButton.method_47400(autobuy$createTooltip(
                AutoBuyState.autoEnabled ? "AutoBuy AN" : "AutoBuy AUS",
                AutoBuyState.savedSlot >= 0 ? "Slot " + AutoBuyState.savedSlot : "Kein Slot ausgewählt"
            ));
        }
    }

    @Unique
    private class_7919 autobuy$createTooltip(String title, String description) {
        // Title and description become two lines with a line break between them, each with its own
        // formatting code. For example, ("Reset", "Setzt…") gives "§eReset", a line break, then
        // "§7Setzt…".
        return class_7919.method_47407(class_2561.method_43470("§e" + title + "\n§7" + description));
    }
}
