// Stand-in for Minecraft's MinecraftClient (intermediary class_310): its game loop takes one command a line from standard input.
package net.minecraft;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724 = new class_746();
    public class_636 field_1761 = new class_636();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25426();
        }
    }

    public void method_1514() throws InterruptedException {
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            // the first number: sync id, button, slot or ticks
            int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
            switch (words[0]) {
                case "open" -> {
                    class_1703 handler = new class_1703(n);
                    for (int i = 2; i < words.length; i++) {
                        handler.field_7761.add(new class_1735(i - 2, words[i].equals("-") ? null : new class_1799(words[i])));
                    }
                    method_1507(new class_465<>(handler, class_2561.method_43470("Container")));
                }
                case "press" -> field_1755.children.get(n).onPress();
                case "click" -> {
                    class_465<?> screen = (class_465<?>) field_1755;
                    int button = words.length > 2 ? Integer.parseInt(words[2]) : 0;
                    screen.method_2383(screen.method_17577().field_7761.get(n), n, button, class_1713.field_7790);
                }
                case "tick" -> {
                    for (int i = 0; i < n; i++) {
                        Thread.sleep(50);
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
                    }
                }
                case "render" -> {
                    field_1755.method_25394(new class_332(), 0, 0, 0);
                    for (class_4185 widget : field_1755.children) {
                        System.out.println("Button (" + widget.x + "," + widget.y + ") " + widget.width + "x" + widget.height + " "
                            + widget.message.getString() + " | " + widget.tooltip.text().getString());
                    }
                }
                case "close" -> method_1507(null);
                default -> System.out.println("Unknown command: " + words[0]);
            }
        }
    }
}
