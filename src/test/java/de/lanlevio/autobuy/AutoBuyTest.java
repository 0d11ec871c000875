package de.lanlevio.autobuy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.launch.knot.Knot;

import org.junit.jupiter.api.Test;

class AutoBuyTest {
    private static final String SELECT = "[Chat] §eKlicke jetzt auf ein Item zum Auswählen...\n";
    private static final String PICK = "[Chat] §aSlot 1 ausgewählt! (Item: Diamond)\n";
    private static final String CLICK = "clickSlot syncId=7 slot=1 button=0 action=PICKUP\n";
    private static final String START = "open 7 - Diamond\npress 0\nclick 1\npress 1\n";
    private static final String STARTED = SELECT + PICK + CLICK + "[Chat] AutoBuy: §aAN\n";

    private static String run(String commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            Knot.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    @Test
    void buttonsOnContainerScreen() throws Exception {
        assertTrue(run("open 7 Dirt\nrender\n").matches("(?s)Button \\(5,5\\) 20x20 □.*\n"
            + "Button \\(27,5\\) 20x20 ►.*\nButton \\(49,5\\) 20x20 ✖.*"));
    }

    @Test
    void selectButtonTogglesSelectMode() throws Exception {
        String output = run("open 7 Dirt\npress 0\nrender\npress 0\nrender\n");
        assertTrue(output.startsWith(SELECT + "Button (5,5) 20x20 ▣"));
        assertTrue(output.contains("[Chat] §7Auswahl abgebrochen\nButton (5,5) 20x20 □"));
    }

    @Test
    void pickTakesOnlyLeftClickOnItemInSelectModeThenEndsIt() throws Exception {
        assertEquals(CLICK + SELECT + "clickSlot syncId=7 slot=1 button=1 action=PICKUP\n"
            + "clickSlot syncId=7 slot=0 button=0 action=PICKUP\n" + PICK + CLICK + CLICK,
            run("open 7 - Diamond\nclick 1\npress 0\nclick 1 1\nclick 0\nclick 1\nclick 1\n"));
    }

    @Test
    void startAndStop() throws Exception {
        String output = run(START + "render\npress 1\ntick\n");
        assertTrue(output.startsWith(STARTED));
        assertTrue(output.contains("■ | §eAutoBuy AN\n§7Slot 1\n"));
        assertTrue(output.endsWith("\n[Chat] AutoBuy: §cAUS\n"));
    }

    @Test
    void startRefusedWithoutSlot() throws Exception {
        assertEquals("[Chat] §cBitte erst einen Slot auswählen!\n", run("open 7 Dirt\npress 1\ntick\n"));
    }

    @Test
    void resetClearsSlotAutoAndSelectMode() throws Exception {
        String output = run(START + "press 0\npress 2\ntick\nrender\n");
        assertTrue(output.contains("[Chat] §eSlot zurückgesetzt!\nButton (5,5) 20x20 □"));
        assertTrue(output.contains("► | §eAutoBuy AUS\n§7Kein Slot ausgewählt\n"));
    }

    @Test
    void autoClickOncePerTick() throws Exception {
        assertEquals(STARTED + CLICK + CLICK, run(START + "tick 2\n"));
    }

    @Test
    void noAutoClickWithoutScreenOrItemOrSlot() throws Exception {
        assertEquals(STARTED, run(START + "close\ntick\nopen 8 - -\ntick\nopen 9 -\ntick\n"));
    }
}
