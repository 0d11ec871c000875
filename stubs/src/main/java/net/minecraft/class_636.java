// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): prints each slot click.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_746 player) {
        System.out.println("clickSlot syncId=" + syncId + " slot=" + slotId + " button=" + button + " action=" + actionType);
    }
}
