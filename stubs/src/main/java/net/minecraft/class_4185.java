// Stand-in for Minecraft's ButtonWidget (intermediary class_4185).
package net.minecraft;

public class class_4185 {
    public int x, y, width, height;
    public class_2561 message;
    public class_7919 tooltip;
    private final class_4241 pressAction;

    private class_4185(class_2561 message, class_4241 pressAction) {
        this.message = message;
        this.pressAction = pressAction;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 pressAction) {
        return new class_7840(new class_4185(message, pressAction));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    // what a mouse click on the button does
    public void onPress() {
        pressAction.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            button.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
