// Stand-in for Minecraft's HandledScreen (intermediary class_465).
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    protected class_1735 field_2787;
    private final T handler;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        class_310 client = class_310.method_1551();
        client.field_1761.method_2906(handler.field_7763, slotId, button, actionType, client.field_1724);
    }
}
