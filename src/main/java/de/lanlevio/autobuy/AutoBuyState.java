package de.lanlevio.autobuy;

/**
 * Speichert den globalen Zustand für AutoBuy
 */
public class AutoBuyState {
    /**
     * -1 means no slot is chosen. Every check treats any negative value as unset.
     */
    public static int savedSlot = -1;
    public static boolean autoEnabled = false;
    public static boolean selectModeEnabled = false;
    public static long lastClickTime = 0;
    public static final long CLICK_DELAY = 1; // 1 Millisekunden zwischen Klicks
}
