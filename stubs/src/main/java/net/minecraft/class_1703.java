// Stand-in for Minecraft's ScreenHandler (intermediary class_1703).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;

    public class_1703(int syncId) {
        field_7763 = syncId;
    }
}
