// Stand-in for Minecraft's ItemStack (intermediary class_1799).
package net.minecraft;

public record class_1799(String name) {
    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
