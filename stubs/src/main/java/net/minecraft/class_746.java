// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): chat lines go to standard output.
package net.minecraft;

public class class_746 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[Chat] " + message.getString());
    }
}
